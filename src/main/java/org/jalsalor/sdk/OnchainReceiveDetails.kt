/*
 * Mutable record of a receive: address and createdAt are always set, while amount and fee may be
 * null.
 */
package org.jalsalor.sdk

data class OnchainReceiveDetails(
    var address: String,
    var amount: ULong?,
    var fee: OnchainReceiveFeeBreakdown?,
    var createdAt: ULong
) {
    companion object
}

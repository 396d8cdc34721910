package org.jalsalor.sdk

data class OnchainSendFeeBreakdown(
    /** Fee for the wallet output. */
    var walletOutput: ULong,
    /** Fee for the funding. */
    var funding: ULong,
    /** Fee for the change. */
    var change: ULong,
) {
    /**
     * Left empty so extension functions can be declared on this type's companion.
     */
    companion object
}

/*
 * Mutable data record for one receive invoice: its text and description, requested and invoiced
 * amounts, fee, net credit, optional gateway id and two timestamps.
 */
package org.jalsalor.sdk

data class LnReceiveDetails(
    var invoice: String,
    var description: String,
    var requestedAmount: ULong,
    var invoiceAmount: ULong,
    var fee: ULong,
    var netCredit: ULong,
    var gatewayId: String?,
    var expiresAt: ULong,
    var createdAt: ULong
) {
    companion object
}

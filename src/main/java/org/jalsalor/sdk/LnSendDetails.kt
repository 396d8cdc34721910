/*
 * Mutable record of a sent invoice's amounts, fee, route and creation time.
 */
package org.jalsalor.sdk

data class LnSendDetails(
    var invoice: String,
    var invoiceAmount: ULong,
    var fee: ULong,
    var total: ULong,
    var route: LightningRoute,
    var createdAt: ULong
) {
    companion object
}

/*
 * Four ULong fee parts, as LnQuote.feeBreakdown returns them.
 */
package org.jalsalor.sdk

data class LnFeeBreakdown(
    var gateway: ULong,
    var lightningModule: ULong,
    var primaryModule: ULong,
    var dust: ULong
) {
    companion object
}

/*
 * Declares the synchronous getters that an LnQuote offers over its native quote.
 */
package org.jalsalor.sdk

interface LnQuoteInterface {
    fun expiresAt(): ULong
    fun fee(): ULong
    fun feeBreakdown(): LnFeeBreakdown
    fun invoiceAmount(): ULong
    fun route(): LightningRoute
    fun total(): ULong

    companion object
}

/*
 * Declares the blocking accessors of an on-chain send quote, as OnchainQuote implements them.
 */
package org.jalsalor.sdk

interface OnchainQuoteInterface {
    fun amount(): ULong
    fun expiresAt(): ULong
    fun fee(): ULong
    fun feeBreakdown(): OnchainSendFeeBreakdown
    fun total(): ULong

    companion object
}

/*
 * Declares the suspend Lightning operations: quoting, receiving and sending payments.
 */
package org.jalsalor.sdk

interface LightningInterface {
    suspend fun quote(invoice: String): LnQuote
    suspend fun receive(amount: ULong, description: String): LnReceiveHandle
    suspend fun send(quote: LnQuote): LnSendOperation

    companion object
}

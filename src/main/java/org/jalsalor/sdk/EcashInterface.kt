/*
 * Suspendable ecash contract: quote an amount, send that quote, or receive notes.
 */
package org.jalsalor.sdk

interface EcashInterface {
    suspend fun quote(amount: ULong): EcashQuote
    suspend fun receive(notes: Notes): EcashReceiveOperation
    suspend fun send(quote: EcashQuote): EcashSendHandle

    companion object
}

/*
 * Declares the suspend contract for quoting, receiving and sending on-chain that Onchain
 * implements.
 */
package org.jalsalor.sdk

interface OnchainInterface {
    suspend fun quote(address: String, amount: ULong): OnchainQuote
    suspend fun receive(): OnchainReceiveHandle
    suspend fun send(quote: OnchainQuote): OnchainSendOperation

    companion object
}

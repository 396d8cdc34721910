/*
 * Closed set of send states: Created is a singleton, Succeeded carries a txid, and Refunded and
 * Failed each carry a reason.
 */
package org.jalsalor.sdk

sealed class OnchainSendState {

    object Created : OnchainSendState()

    data class Succeeded(
        val txid: String) : OnchainSendState()

    data class Refunded(
        val reason: String) : OnchainSendState()

    data class Failed(
        val reason: String) : OnchainSendState()

    companion object
}

/*
 * Closed set of receive states, so a when over it needs no else; WaitingForDeposit is a singleton.
 */
package org.jalsalor.sdk

sealed class OnchainReceiveState {

    object WaitingForDeposit : OnchainReceiveState()

    data class Claimed(
        val txid: String,
        val amount: ULong) : OnchainReceiveState()

    data class Failed(
        val reason: String) : OnchainReceiveState()

    companion object
}

/*
 * Declares a receive operation: blocking id and updates, plus suspend awaitFinal, details and
 * state.
 */
package org.jalsalor.sdk

interface OnchainReceiveOperationInterface {
    suspend fun awaitFinal(): OnchainReceiveState
    suspend fun details(): OnchainReceiveDetails
    fun id(): String
    suspend fun state(): OnchainReceiveState
    fun updates(): OnchainReceiveOperationUpdates

    companion object
}

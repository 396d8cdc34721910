/*
 * Declares a send operation: blocking id and updates, plus suspend awaitFinal, details and state.
 */
package org.jalsalor.sdk

interface OnchainSendOperationInterface {
    suspend fun awaitFinal(): OnchainSendState
    suspend fun details(): OnchainSendDetails
    fun id(): String
    suspend fun state(): OnchainSendState
    fun updates(): OnchainSendOperationUpdates

    companion object
}

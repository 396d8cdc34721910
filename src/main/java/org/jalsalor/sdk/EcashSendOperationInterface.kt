package org.jalsalor.sdk

/**
 * Operations on a single ecash send; EcashSendOperation implements them natively.
 */
interface EcashSendOperationInterface {

    // Await the final state of the operation
    suspend fun awaitFinal(): EcashSendState

    suspend fun details(): EcashSendDetails

    fun id(): String

    suspend fun requestCancel()

    suspend fun state(): EcashSendState

    fun updates(): EcashSendOperationUpdates

    companion object
}

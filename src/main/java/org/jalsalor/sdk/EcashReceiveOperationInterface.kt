/*
 * Contract for an ecash receive operation: three suspend queries plus synchronous id and updates
 * accessors.
 */
package org.jalsalor.sdk

interface EcashReceiveOperationInterface {
    suspend fun `awaitFinal`(): EcashReceiveState
    suspend fun `details`(): EcashReceiveDetails
    fun `id`(): String
    suspend fun `state`(): EcashReceiveState
    fun `updates`(): EcashReceiveOperationUpdates

    companion object
}

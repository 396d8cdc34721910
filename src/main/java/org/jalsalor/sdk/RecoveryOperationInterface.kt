/*
 * Declares what a recovery operation offers: its id, its current and final state, and a stream of
 * updates.
 */
package org.jalsalor.sdk

interface RecoveryOperationInterface {
    suspend fun awaitFinal(): RecoveryState
    fun id(): String
    suspend fun state(): RecoveryState
    fun updates(): RecoveryOperationUpdates

    companion object
}

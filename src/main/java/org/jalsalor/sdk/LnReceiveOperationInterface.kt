/*
 * Declares how an incoming Lightning payment is inspected, awaited and followed through state
 * updates.
 */
package org.jalsalor.sdk

interface LnReceiveOperationInterface {
    suspend fun awaitFinal(): LnReceiveState
    suspend fun details(): LnReceiveDetails
    fun id(): String
    suspend fun state(): LnReceiveState
    fun updates(): LnReceiveOperationUpdates

    companion object
}

/*
 * Declares how an outgoing Lightning payment is inspected, awaited and followed.
 */
package org.jalsalor.sdk

interface LnSendOperationInterface {
    suspend fun awaitFinal(): LnSendState
    suspend fun details(): LnSendDetails
    fun id(): String
    suspend fun state(): LnSendState
    fun updates(): LnSendOperationUpdates

    companion object
}

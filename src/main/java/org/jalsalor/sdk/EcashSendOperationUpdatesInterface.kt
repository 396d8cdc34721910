/*
 * Contract for pulling EcashSendState values one at a time.
 */
package org.jalsalor.sdk

interface EcashSendOperationUpdatesInterface {
    suspend fun next(): EcashSendState?

    companion object
}

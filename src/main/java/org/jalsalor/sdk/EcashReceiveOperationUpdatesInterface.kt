/*
 * Contract for pulling EcashReceiveState values one at a time.
 */
package org.jalsalor.sdk

interface EcashReceiveOperationUpdatesInterface {
    suspend fun next(): EcashReceiveState?

    companion object
}

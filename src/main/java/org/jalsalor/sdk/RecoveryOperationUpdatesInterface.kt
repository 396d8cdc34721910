/*
 * A single suspending read of the next recovery state, or null once the stream has ended.
 */
package org.jalsalor.sdk

interface RecoveryOperationUpdatesInterface {
    suspend fun next(): RecoveryState?

    companion object
}

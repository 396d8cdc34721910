/*
 * Declares one suspend next that yields a receive state, or null.
 */
package org.jalsalor.sdk

interface OnchainReceiveOperationUpdatesInterface {
    suspend fun next(): OnchainReceiveState?

    companion object
}

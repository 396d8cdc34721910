/*
 * Declares one suspend next yielding a send state, or null.
 */
package org.jalsalor.sdk

interface OnchainSendOperationUpdatesInterface {
    suspend fun next(): OnchainSendState?

    companion object
}

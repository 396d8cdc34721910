/*
 * Declares next, which yields LnReceiveState values until it returns null.
 */
package org.jalsalor.sdk

interface LnReceiveOperationUpdatesInterface {
    suspend fun next(): LnReceiveState?

    companion object
}

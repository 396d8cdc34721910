/*
 * Declares the invite code operations that InviteCode implements over its native handle.
 */
package org.jalsalor.sdk

interface InviteCodeInterface {
    fun display(): String
    fun federationId(): String

    companion object
}

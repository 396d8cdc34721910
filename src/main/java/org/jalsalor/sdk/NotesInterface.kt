/*
 * Declares reading a notes object's display text and unsigned value, as Notes does.
 */
package org.jalsalor.sdk

interface NotesInterface {
    fun display(): String
    fun value(): ULong

    companion object
}

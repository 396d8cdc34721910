/*
 * Passes Notes objects as a Long handle: lower calls uniffiCloneHandle, lift wraps the Long in a
 * new Notes, and read and write move it as 8 bytes.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeNotes: FfiConverter<Notes, Long> {
    override fun lower(value: Notes): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): Notes {
        return Notes(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): Notes {
        return lift(buf.getLong())
    }

    override fun allocationSize(value: Notes) = 8UL

    override fun write(value: Notes, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}

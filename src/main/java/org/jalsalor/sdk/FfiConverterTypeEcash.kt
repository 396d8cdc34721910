/*
 * Passes an Ecash across the boundary as a Long handle. lower returns the object's
 * uniffiCloneHandle() result, lift wraps a handle in a new Ecash, and read and write move that
 * handle as eight bytes.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeEcash: FfiConverter<Ecash, Long> {
    override fun lower(value: Ecash): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): Ecash {
        return Ecash(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): Ecash {
        return lift(buf.getLong())
    }

    override fun allocationSize(value: Ecash) = 8UL

    override fun write(value: Ecash, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}

/*
 * Carries a Meta object as one Long handle: lower gets it from uniffiCloneHandle, lift builds a
 * Meta around it, and read and write move it through a ByteBuffer.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeMeta: FfiConverter<Meta, Long> {
    override fun lower(value: Meta): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): Meta {
        return Meta(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): Meta {
        return lift(buf.getLong())
    }

    override fun allocationSize(value: Meta) = 8UL

    override fun write(value: Meta, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}

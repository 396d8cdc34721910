/*
 * Moves an Exception object across the boundary as a Long handle. lift wraps a received handle in
 * a new Exception, and lower sends the handle returned by uniffiCloneHandle.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeError: FfiConverter<Exception, Long> {
    override fun lower(value: Exception): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): Exception {
        return Exception(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): Exception {
        return lift(buf.getLong())
    }

    override fun allocationSize(value: Exception) = 8UL

    override fun write(value: Exception, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}

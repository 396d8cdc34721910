/*
 * Passes an AnyOperation across the boundary as a Long handle: lower hands over a cloned handle,
 * lift wraps a received one, and buffers store it as eight bytes.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeAnyOperation: FfiConverter<AnyOperation, Long> {
    override fun lower(value: AnyOperation): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): AnyOperation {
        return AnyOperation(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): AnyOperation {
        return lift(buf.getLong())
    }

    override fun allocationSize(value: AnyOperation) = 8UL

    override fun write(value: AnyOperation, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}

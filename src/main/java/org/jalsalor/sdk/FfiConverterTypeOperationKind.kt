/*
 * Encodes OperationKind as a four-byte int equal to its ordinal plus one, so the first constant is
 * 1. read reverses this and rejects out-of-range tags, including 0.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

object FfiConverterTypeOperationKind : FfiConverterRustBuffer<OperationKind> {
    override fun read(buf: ByteBuffer) = try {
        OperationKind.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: OperationKind) = 4UL

    override fun write(value: OperationKind, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}

/*
 * Encodes ErrorCode as a 4-byte int equal to its ordinal plus one. Reordering the enum constants
 * changes every encoded value, and reading 0 or a value past the last constant throws a
 * RuntimeException.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeErrorCode: FfiConverterRustBuffer<ErrorCode> {
    override fun read(buf: ByteBuffer) = try {
        ErrorCode.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: ErrorCode) = 4UL

    override fun write(value: ErrorCode, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}

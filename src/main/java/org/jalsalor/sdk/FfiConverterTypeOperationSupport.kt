/*
 * Writes OperationSupport as its ordinal plus one in four bytes and reads it back by index, so
 * reordering the constants changes the encoding, and tag 0 throws.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

object FfiConverterTypeOperationSupport : FfiConverterRustBuffer<OperationSupport> {
    override fun read(buf: ByteBuffer) = try {
        OperationSupport.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: OperationSupport) = 4UL

    override fun write(value: OperationSupport, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}

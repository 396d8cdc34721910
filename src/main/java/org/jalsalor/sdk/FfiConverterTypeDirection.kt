/*
 * Encodes a Direction as a four-byte int that holds its ordinal plus one.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeDirection : FfiConverterRustBuffer<Direction> {
    override fun read(buf: ByteBuffer) = try {
        // A wire value of 1 maps to values()[0], 2 to values()[1]. A value of 0, a negative value,
        // or one past the last constant falls out of range.
        Direction.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: Direction) = 4UL

    override fun write(value: Direction, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}

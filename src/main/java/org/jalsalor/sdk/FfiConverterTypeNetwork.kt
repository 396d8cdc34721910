/*
 * Encodes a Network as a 4-byte ordinal plus one.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeNetwork: FfiConverterRustBuffer<Network> {
    override fun read(buf: ByteBuffer) = try {
        // Tag 1 maps to index 0; tags past either end fail indexing and are rethrown as
        // RuntimeException.
        Network.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: Network) = 4UL

    override fun write(value: Network, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}

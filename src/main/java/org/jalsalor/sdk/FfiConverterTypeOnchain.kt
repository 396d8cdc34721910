/*
 * Exchanges Onchain objects as one Long handle, written with putLong after lower and read with
 * getLong before lift, always taking 8 bytes.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeOnchain: FfiConverter<Onchain, Long> {
    override fun lower(value: Onchain): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): Onchain {
        return Onchain(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): Onchain {
        return lift(buf.getLong())
    }

    override fun allocationSize(value: Onchain) = 8UL

    override fun write(value: Onchain, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}

/*
 * Moves an EcashQuote as a Long handle. lower takes value.uniffiCloneHandle(), lift builds an
 * EcashQuote around a handle, and read and write carry the handle as a fixed eight-byte long.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeEcashQuote: FfiConverter<EcashQuote, Long> {
    override fun lower(value: EcashQuote): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): EcashQuote {
        return EcashQuote(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): EcashQuote {
        return lift(buf.getLong())
    }

    override fun allocationSize(value: EcashQuote) = 8UL

    override fun write(value: EcashQuote, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}

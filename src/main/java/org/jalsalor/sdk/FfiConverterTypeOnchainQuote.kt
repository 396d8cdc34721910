/*
 * Converts OnchainQuote to and from a Long handle; lift builds a new OnchainQuote from the handle,
 * and the buffer form is that same handle in 8 bytes.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeOnchainQuote: FfiConverter<OnchainQuote, Long> {
    override fun lower(value: OnchainQuote): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): OnchainQuote {
        return OnchainQuote(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): OnchainQuote {
        return lift(buf.getLong())
    }

    override fun allocationSize(value: OnchainQuote) = 8UL

    override fun write(value: OnchainQuote, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}

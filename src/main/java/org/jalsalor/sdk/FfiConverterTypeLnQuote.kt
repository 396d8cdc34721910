/*
 * Converts LnQuote objects to and from a Long handle. lower and write send the value returned by
 * uniffiCloneHandle, while lift and read wrap an incoming handle in a new LnQuote.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeLnQuote: FfiConverter<LnQuote, Long> {
    override fun lower(value: LnQuote): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): LnQuote {
        return LnQuote(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): LnQuote {
        // Handles are always serialized as 8 bytes.
        return lift(buf.getLong())
    }

    /**
     * The size is a constant 8 bytes because write emits only the one putLong, whatever the quote
     * holds.
     */
    override fun allocationSize(value: LnQuote) = 8UL

    override fun write(value: LnQuote, buf: ByteBuffer) {
        // Handles are always serialized as 8 bytes.
        buf.putLong(lower(value))
    }
}

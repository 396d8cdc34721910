/*
 * Encodes EcashSendState as a 4-byte int equal to its ordinal plus one, so the first constant is
 * written as 1.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeEcashSendState: FfiConverterRustBuffer<EcashSendState> {
    override fun read(buf: ByteBuffer) = try {
        // Zero or out-of-range values fail the indexing and surface as a RuntimeException.
        EcashSendState.values()[buf.getInt() - 1]
    } catch (e: IndexOutOfBoundsException) {
        throw RuntimeException("invalid enum value, something is very wrong!!", e)
    }

    override fun allocationSize(value: EcashSendState) = 4UL

    override fun write(value: EcashSendState, buf: ByteBuffer) {
        buf.putInt(value.ordinal + 1)
    }
}

/*
 * Encodes OnchainSendState? as a presence byte plus, only when non-null, the bytes that
 * FfiConverterTypeOnchainSendState produces. read, write and allocationSize keep the same layout.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeOnchainSendState: FfiConverterRustBuffer<OnchainSendState?> {
    override fun read(buf: ByteBuffer): OnchainSendState? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeOnchainSendState.read(buf)
    }

    /**
     * Null yields 1; otherwise the tag byte is added to the inner size, so callers can allocate
     * exactly what write fills.
     */
    override fun allocationSize(value: OnchainSendState?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeOnchainSendState.allocationSize(value)
        }
    }

    override fun write(value: OnchainSendState?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeOnchainSendState.write(value, buf)
        }
    }
}

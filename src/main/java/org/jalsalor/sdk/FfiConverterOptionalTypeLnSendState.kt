/*
 * Encodes an optional LnSendState as a 0 or 1 tag byte followed by the inner state's bytes when
 * present. allocationSize and write must follow the same layout.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeLnSendState: FfiConverterRustBuffer<LnSendState?> {
    override fun read(buf: ByteBuffer): LnSendState? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeLnSendState.read(buf)
    }

    override fun allocationSize(value: LnSendState?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // For a present state whose inner encoding is n bytes, the total is n + 1. For
            // example, 4 bytes of payload give 5.
            return 1UL + FfiConverterTypeLnSendState.allocationSize(value)
        }
    }

    override fun write(value: LnSendState?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeLnSendState.write(value, buf)
        }
    }
}

/*
 * Wraps FfiConverterTypeOnchainSendOperation so that an absent OnchainSendOperation can pass
 * through a RustBuffer, using one leading byte to mark presence.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeOnchainSendOperation: FfiConverterRustBuffer<OnchainSendOperation?> {
    override fun read(buf: ByteBuffer): OnchainSendOperation? {
        // Reading the tag advances the buffer, so the inner read starts at the payload. A zero tag
        // reads nothing further.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeOnchainSendOperation.read(buf)
    }

    override fun allocationSize(value: OnchainSendOperation?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeOnchainSendOperation.allocationSize(value)
        }
    }

    override fun write(value: OnchainSendOperation?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeOnchainSendOperation.write(value, buf)
        }
    }
}

/*
 * Maps a nullable EcashSendOperation to bytes. A leading tag of 0 marks null, and 1 marks a value
 * whose bytes come from FfiConverterTypeEcashSendOperation.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeEcashSendOperation: FfiConverterRustBuffer<EcashSendOperation?> {
    override fun read(buf: ByteBuffer): EcashSendOperation? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeEcashSendOperation.read(buf)
    }

    override fun allocationSize(value: EcashSendOperation?): ULong {
        if (value == null) {
            // For null only the tag is written, so the size is exactly 1.
            return 1UL
        } else {
            return 1UL + FfiConverterTypeEcashSendOperation.allocationSize(value)
        }
    }

    override fun write(value: EcashSendOperation?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeEcashSendOperation.write(value, buf)
        }
    }
}

/*
 * Reads and writes a nullable LnSendOperation in a RustBuffer as a one-byte tag followed, only
 * when the tag is set, by the encoded operation.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeLnSendOperation: FfiConverterRustBuffer<LnSendOperation?> {
    override fun read(buf: ByteBuffer): LnSendOperation? {
        // A tag of 2 or more is not rejected: it is treated like 1, and an LnSendOperation is
        // decoded.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeLnSendOperation.read(buf)
    }

    override fun allocationSize(value: LnSendOperation?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeLnSendOperation.allocationSize(value)
        }
    }

    override fun write(value: LnSendOperation?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeLnSendOperation.write(value, buf)
        }
    }
}

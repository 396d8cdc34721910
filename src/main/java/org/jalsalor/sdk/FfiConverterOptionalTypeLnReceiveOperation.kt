/*
 * Moves a nullable LnReceiveOperation across the RustBuffer by putting a presence byte in front of
 * the inner converter's output.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeLnReceiveOperation: FfiConverterRustBuffer<LnReceiveOperation?> {
    override fun read(buf: ByteBuffer): LnReceiveOperation? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeLnReceiveOperation.read(buf)
    }

    override fun allocationSize(value: LnReceiveOperation?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // The extra byte covers the tag, so a buffer sized from this result holds exactly what
            // write puts into it.
            return 1UL + FfiConverterTypeLnReceiveOperation.allocationSize(value)
        }
    }

    override fun write(value: LnReceiveOperation?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            // The tag has to come before the payload because read takes the first byte as the tag.
            buf.put(1)
            FfiConverterTypeLnReceiveOperation.write(value, buf)
        }
    }
}

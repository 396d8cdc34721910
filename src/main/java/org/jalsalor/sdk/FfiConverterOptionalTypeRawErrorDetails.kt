/*
 * Serializes optional RawErrorDetails for the RustBuffer boundary by putting a byte, 0 for null
 * and 1 otherwise, before the FfiConverterTypeRawErrorDetails encoding.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeRawErrorDetails: FfiConverterRustBuffer<RawErrorDetails?> {
    override fun read(buf: ByteBuffer): RawErrorDetails? {
        // Any byte other than 0 is taken as present, so the inner reader runs on the bytes that
        // follow.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeRawErrorDetails.read(buf)
    }

    override fun allocationSize(value: RawErrorDetails?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeRawErrorDetails.allocationSize(value)
        }
    }

    override fun write(value: RawErrorDetails?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeRawErrorDetails.write(value, buf)
        }
    }
}

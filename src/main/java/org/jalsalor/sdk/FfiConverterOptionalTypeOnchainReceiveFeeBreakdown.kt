/*
 * Encodes an optional OnchainReceiveFeeBreakdown in a RustBuffer as a one-byte presence tag. When
 * a value is present, its own encoding follows, and FfiConverterTypeOnchainReceiveFeeBreakdown
 * reads, sizes and writes that part.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeOnchainReceiveFeeBreakdown: FfiConverterRustBuffer<OnchainReceiveFeeBreakdown?> {
    override fun read(buf: ByteBuffer): OnchainReceiveFeeBreakdown? {
        // Any nonzero tag counts as present, not just 1. The tag byte is consumed before the
        // payload is read.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeOnchainReceiveFeeBreakdown.read(buf)
    }

    override fun allocationSize(value: OnchainReceiveFeeBreakdown?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeOnchainReceiveFeeBreakdown.allocationSize(value)
        }
    }

    override fun write(value: OnchainReceiveFeeBreakdown?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeOnchainReceiveFeeBreakdown.write(value, buf)
        }
    }
}

/*
 * Encodes a nullable AnyOperation as a tag byte: 0 for null, or 1 followed by the operation's
 * eight-byte handle. Sizes are therefore always 1 or 9.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeAnyOperation: FfiConverterRustBuffer<AnyOperation?> {
    override fun read(buf: ByteBuffer): AnyOperation? {
        if (buf.get().toInt() == 0) {
            return null
        }
        // Reading wraps the handle in a new AnyOperation via lift.
        return FfiConverterTypeAnyOperation.read(buf)
    }

    override fun allocationSize(value: AnyOperation?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeAnyOperation.allocationSize(value)
        }
    }

    override fun write(value: AnyOperation?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeAnyOperation.write(value, buf)
        }
    }
}

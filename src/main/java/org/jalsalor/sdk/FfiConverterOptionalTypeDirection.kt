/*
 * Reads and writes a nullable Direction behind a one-byte presence tag, and
 * FfiConverterTypeDirection handles the payload. The three methods must stay in step so that
 * computed sizes match the bytes written.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeDirection: FfiConverterRustBuffer<Direction?> {
    override fun read(buf: ByteBuffer): Direction? {
        // Only a 0 tag means null, and any other byte is treated as present.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeDirection.read(buf)
    }

    override fun allocationSize(value: Direction?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeDirection.allocationSize(value)
        }
    }

    override fun write(value: Direction?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeDirection.write(value, buf)
        }
    }
}

/*
 * Converts an optional Lightning value to and from a RustBuffer as a tag byte, 0 for null and 1
 * for present, followed by FfiConverterTypeLightning's bytes when present.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeLightning: FfiConverterRustBuffer<Lightning?> {
    override fun read(buf: ByteBuffer): Lightning? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeLightning.read(buf)
    }

    override fun allocationSize(value: Lightning?): ULong {
        // A null value still takes up the single tag byte, so its size is 1 and no payload
        // follows.
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeLightning.allocationSize(value)
        }
    }

    override fun write(value: Lightning?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeLightning.write(value, buf)
        }
    }
}

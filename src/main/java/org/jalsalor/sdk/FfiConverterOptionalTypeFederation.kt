/*
 * Encodes an optional Federation as a tag byte, 0 for null and 1 for present, with the
 * FfiConverterTypeFederation bytes following only when present.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeFederation: FfiConverterRustBuffer<Federation?> {
    override fun read(buf: ByteBuffer): Federation? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeFederation.read(buf)
    }

    override fun allocationSize(value: Federation?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeFederation.allocationSize(value)
        }
    }

    override fun write(value: Federation?, buf: ByteBuffer) {
        // Writing 0 alone is enough for null, because read returns null on that byte without
        // reading further.
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeFederation.write(value, buf)
        }
    }
}

/*
 * Encodes a nullable String as a one-byte tag, 0 for null and 1 for present, followed by the
 * FfiConverterString encoding only when present.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeCursor: FfiConverterRustBuffer<kotlin.String?> {
    override fun read(buf: ByteBuffer): kotlin.String? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterString.read(buf)
    }

    override fun allocationSize(value: kotlin.String?): ULong {
        if (value == null) {
            // Null costs only the tag byte, while a present value of inner size n costs 1 + n.
            return 1UL
        } else {
            return 1UL + FfiConverterString.allocationSize(value)
        }
    }

    override fun write(value: kotlin.String?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterString.write(value, buf)
        }
    }
}

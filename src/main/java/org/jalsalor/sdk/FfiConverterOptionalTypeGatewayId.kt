/*
 * Encodes a nullable String for the RustBuffer as one presence byte, followed by
 * FfiConverterString's encoding when the value is not null, and decodes it in the same order.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeGatewayId: FfiConverterRustBuffer<String?> {
    override fun read(buf: ByteBuffer): String? {
        // Only a zero tag means null; any other byte value leads to reading the string that
        // follows.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterString.read(buf)
    }

    override fun allocationSize(value: String?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterString.allocationSize(value)
        }
    }

    override fun write(value: String?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterString.write(value, buf)
        }
    }
}

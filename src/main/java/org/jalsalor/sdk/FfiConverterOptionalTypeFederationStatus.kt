/*
 * Converts a nullable FederationStatus to and from a ByteBuffer using a leading presence byte and,
 * when present, the FfiConverterTypeFederationStatus encoding.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeFederationStatus: FfiConverterRustBuffer<FederationStatus?> {
    override fun read(buf: ByteBuffer): FederationStatus? {
        // Any nonzero tag leads to the inner read and only 0 yields null; the tag byte is consumed
        // either way.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeFederationStatus.read(buf)
    }

    override fun allocationSize(value: FederationStatus?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeFederationStatus.allocationSize(value)
        }
    }

    override fun write(value: FederationStatus?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeFederationStatus.write(value, buf)
        }
    }
}

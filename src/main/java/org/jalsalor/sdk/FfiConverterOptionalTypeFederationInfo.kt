/*
 * Encodes a nullable FederationInfo as a tag byte: 0 alone for null, or 1 followed by the record.
 * FederationStatusUpdates.next lifts its results through this converter.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeFederationInfo: FfiConverterRustBuffer<FederationInfo?> {
    override fun read(buf: ByteBuffer): FederationInfo? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeFederationInfo.read(buf)
    }

    /**
     * The size is the tag byte plus the record's own size, or 1 for null.
     */
    override fun allocationSize(value: FederationInfo?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeFederationInfo.allocationSize(value)
        }
    }

    override fun write(value: FederationInfo?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeFederationInfo.write(value, buf)
        }
    }
}

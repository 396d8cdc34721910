/*
 * Encodes a list of FederationInfo records as a four-byte count followed by each record,
 * delegating every element to FfiConverterTypeFederationInfo.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeFederationInfo: FfiConverterRustBuffer<List<FederationInfo>> {
    override fun read(buf: ByteBuffer): List<FederationInfo> {
        val len = buf.getInt()
        return List<FederationInfo>(len) {
            FfiConverterTypeFederationInfo.read(buf)
        }
    }

    override fun allocationSize(value: List<FederationInfo>): ULong {
        // Four bytes for the count, then each item's own size.
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeFederationInfo.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<FederationInfo>, buf: ByteBuffer) {
        // The count written is value.size, which read uses to know how many records to consume; an
        // empty list is just the four count bytes.
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeFederationInfo.write(it, buf)
        }
    }
}

/*
 * Encodes a list of Federation objects as a four-byte count followed by each element as
 * FfiConverterTypeFederation writes it.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeFederation: FfiConverterRustBuffer<List<Federation>> {
    override fun read(buf: ByteBuffer): List<Federation> {
        val len = buf.getInt()
        // Each element is built by FfiConverterTypeFederation.read in buffer order, so the
        // returned list matches the order written.
        return List<Federation>(len) {
            FfiConverterTypeFederation.read(buf)
        }
    }

    override fun allocationSize(value: List<Federation>): ULong {
        // Four bytes for the count, then each item's own size.
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeFederation.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<Federation>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeFederation.write(it, buf)
        }
    }
}

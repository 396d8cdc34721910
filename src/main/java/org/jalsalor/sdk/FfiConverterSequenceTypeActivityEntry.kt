/*
 * Encodes a list of ActivityEntry records as a four-byte count followed by each entry in list
 * order, using FfiConverterTypeActivityEntry for every element.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeActivityEntry: FfiConverterRustBuffer<List<ActivityEntry>> {
    override fun read(buf: ByteBuffer): List<ActivityEntry> {
        val len = buf.getInt()
        // A negative count makes the ArrayList behind List throw IllegalArgumentException before
        // any entry is read.
        return List<ActivityEntry>(len) {
            FfiConverterTypeActivityEntry.read(buf)
        }
    }

    override fun allocationSize(value: List<ActivityEntry>): ULong {
        // Four bytes for the count, then each item's own size.
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeActivityEntry.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<ActivityEntry>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeActivityEntry.write(it, buf)
        }
    }
}

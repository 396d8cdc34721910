/*
 * Encodes a list of OperationKind values as a four-byte count followed by each kind;
 * Federation.capabilities lifts its native result through this converter.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterSequenceTypeOperationKind: FfiConverterRustBuffer<List<OperationKind>> {
    override fun read(buf: ByteBuffer): List<OperationKind> {
        val len = buf.getInt()
        // read must consume exactly count kinds, because liftFromRustBuffer rejects any bytes left
        // after the list.
        return List<OperationKind>(len) {
            FfiConverterTypeOperationKind.read(buf)
        }
    }

    override fun allocationSize(value: List<OperationKind>): ULong {
        // Four bytes for the count, then each item's own size.
        val sizeForLength = 4UL
        val sizeForItems = value.map { FfiConverterTypeOperationKind.allocationSize(it) }.sum()
        return sizeForLength + sizeForItems
    }

    override fun write(value: List<OperationKind>, buf: ByteBuffer) {
        buf.putInt(value.size)
        value.iterator().forEach {
            FfiConverterTypeOperationKind.write(it, buf)
        }
    }
}

/*
 * Serializes an ActivityEntry as its four fields back to back, in the fixed order operation,
 * direction, amount and createdAt, with no field names. read, allocationSize and write must keep
 * that order in step.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeActivityEntry: FfiConverterRustBuffer<ActivityEntry> {
    override fun read(buf: ByteBuffer): ActivityEntry {
        return ActivityEntry(
            operation = FfiConverterTypeAnyOperation.read(buf),
            direction = FfiConverterOptionalTypeDirection.read(buf),
            amount = FfiConverterOptionalTypeSats.read(buf),
            createdAt = FfiConverterULong.read(buf),
        )
    }

    override fun allocationSize(value: ActivityEntry) = (
            FfiConverterTypeAnyOperation.allocationSize(value.operation) +
            FfiConverterOptionalTypeDirection.allocationSize(value.direction) +
            FfiConverterOptionalTypeSats.allocationSize(value.amount) +
            FfiConverterULong.allocationSize(value.createdAt)
    )

    override fun write(value: ActivityEntry, buf: ByteBuffer) {
        // Writing the operation lowers it through uniffiCloneHandle, so the buffer carries a
        // handle from the native clone function rather than the object's stored one.
        FfiConverterTypeAnyOperation.write(value.operation, buf)
        FfiConverterOptionalTypeDirection.write(value.direction, buf)
        FfiConverterOptionalTypeSats.write(value.amount, buf)
        FfiConverterULong.write(value.createdAt, buf)
    }
}

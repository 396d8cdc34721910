/*
 * Serializes an ActivityPage as its entry list followed by an optional next cursor;
 * Federation.activity lifts its async result through this converter.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeActivityPage: FfiConverterRustBuffer<ActivityPage> {
    override fun read(buf: ByteBuffer): ActivityPage {
        // Entries come first, so the cursor is read only after every entry has been consumed.
        return ActivityPage(
            entries = FfiConverterSequenceTypeActivityEntry.read(buf),
            nextCursor = FfiConverterOptionalTypeCursor.read(buf),
        )
    }

    override fun allocationSize(value: ActivityPage) = (
            FfiConverterSequenceTypeActivityEntry.allocationSize(value.entries) +
            FfiConverterOptionalTypeCursor.allocationSize(value.nextCursor)
    )

    override fun write(value: ActivityPage, buf: ByteBuffer) {
        FfiConverterSequenceTypeActivityEntry.write(value.entries, buf)
        FfiConverterOptionalTypeCursor.write(value.nextCursor, buf)
    }
}

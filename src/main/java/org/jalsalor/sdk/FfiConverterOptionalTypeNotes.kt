/*
 * Serializes optional Notes as a tag byte, with the FfiConverterTypeNotes payload present only
 * when the value is not null.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeNotes: FfiConverterRustBuffer<Notes?> {
    override fun read(buf: ByteBuffer): Notes? {
        // A zero tag returns null without reading further, so nothing after the tag belongs to
        // this value.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeNotes.read(buf)
    }

    override fun allocationSize(value: Notes?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeNotes.allocationSize(value)
        }
    }

    override fun write(value: Notes?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeNotes.write(value, buf)
        }
    }
}

/*
 * Serializes an optional LnReceiveState as a presence byte followed, when present, by
 * FfiConverterTypeLnReceiveState's encoding, and reads the same layout back.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeLnReceiveState: FfiConverterRustBuffer<LnReceiveState?> {
    override fun read(buf: ByteBuffer): LnReceiveState? {
        // get() moves the position forward one byte, so the inner read starts right after the tag.
        // On an exhausted buffer it throws BufferUnderflowException.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeLnReceiveState.read(buf)
    }

    override fun allocationSize(value: LnReceiveState?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeLnReceiveState.allocationSize(value)
        }
    }

    override fun write(value: LnReceiveState?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeLnReceiveState.write(value, buf)
        }
    }
}

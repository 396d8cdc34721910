/*
 * Converts LnReceiveOperationUpdates objects to and from a Long handle. Outgoing values are
 * lowered through uniffiCloneHandle, and incoming handles, whether passed directly or read from a
 * buffer, are wrapped in a new LnReceiveOperationUpdates.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeLnReceiveOperationUpdates: FfiConverter<LnReceiveOperationUpdates, Long> {
    override fun lower(value: LnReceiveOperationUpdates): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): LnReceiveOperationUpdates {
        return LnReceiveOperationUpdates(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): LnReceiveOperationUpdates {
        // Handles are always serialized as 8 bytes.
        return lift(buf.getLong())
    }

    /**
     * The size is always 8 bytes, the width of the handle that write puts into the buffer.
     */
    override fun allocationSize(value: LnReceiveOperationUpdates) = 8UL

    override fun write(value: LnReceiveOperationUpdates, buf: ByteBuffer) {
        // Handles are always serialized as 8 bytes.
        buf.putLong(lower(value))
    }
}

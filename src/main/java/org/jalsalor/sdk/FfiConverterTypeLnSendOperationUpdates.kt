/*
 * Maps LnSendOperationUpdates to a Long handle and back; write stores lower's result with putLong,
 * and read feeds getLong into lift, so both sides use the same 8-byte layout.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeLnSendOperationUpdates: FfiConverter<LnSendOperationUpdates, Long> {
    override fun lower(value: LnSendOperationUpdates): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): LnSendOperationUpdates {
        return LnSendOperationUpdates(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): LnSendOperationUpdates {
        return lift(buf.getLong())
    }

    override fun allocationSize(value: LnSendOperationUpdates) = 8UL

    override fun write(value: LnSendOperationUpdates, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}

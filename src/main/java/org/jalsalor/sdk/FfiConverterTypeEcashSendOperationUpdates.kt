/*
 * Converts EcashSendOperationUpdates objects to and from a Long handle. write and read reuse lower
 * and lift, putting the handle into buffers as one 8-byte value.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeEcashSendOperationUpdates: FfiConverter<EcashSendOperationUpdates, Long> {
    override fun lower(value: EcashSendOperationUpdates): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): EcashSendOperationUpdates {
        return EcashSendOperationUpdates(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): EcashSendOperationUpdates {
        return lift(buf.getLong())
    }

    /**
     * Fixed at 8 because only the Long handle is written.
     */
    override fun allocationSize(value: EcashSendOperationUpdates) = 8UL

    override fun write(value: EcashSendOperationUpdates, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}

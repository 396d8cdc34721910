/*
 * Moves OnchainReceiveOperationUpdates across the FFI as a Long handle. Writing lowers first, so
 * each write stores the result of a separate uniffiCloneHandle call. Reading lifts the 8-byte
 * value into a new wrapper object.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeOnchainReceiveOperationUpdates: FfiConverter<OnchainReceiveOperationUpdates, Long> {
    override fun lower(value: OnchainReceiveOperationUpdates): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): OnchainReceiveOperationUpdates {
        return OnchainReceiveOperationUpdates(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): OnchainReceiveOperationUpdates {
        return lift(buf.getLong())
    }

    override fun allocationSize(value: OnchainReceiveOperationUpdates) = 8UL

    override fun write(value: OnchainReceiveOperationUpdates, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}

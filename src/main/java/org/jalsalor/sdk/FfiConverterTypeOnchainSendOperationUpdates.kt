package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeOnchainSendOperationUpdates : FfiConverter<OnchainSendOperationUpdates, Long> {
    /**
     * Lowering hands out the handle from uniffiCloneHandle, not the object's fields; lift wraps a
     * received handle back into an object.
     */
    override fun lower(value: OnchainSendOperationUpdates): Long = value.uniffiCloneHandle()

    override fun lift(value: Long): OnchainSendOperationUpdates {
        return OnchainSendOperationUpdates(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): OnchainSendOperationUpdates {
        // The Long handle will be sufficient to identify the object
        return lift(buf.getLong())
    }

    override fun allocationSize(value: OnchainSendOperationUpdates) = 8UL

    override fun write(value: OnchainSendOperationUpdates, buf: ByteBuffer) {
        // The Long handle will be sufficient to identify the object
        buf.putLong(lower(value))
    }
}

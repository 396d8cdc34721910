package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeOnchainSendOperation : FfiConverter<OnchainSendOperation, Long> {
    override fun lower(value: OnchainSendOperation): Long = value.uniffiCloneHandle()

    override fun lift(value: Long): OnchainSendOperation {
        return OnchainSendOperation(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): OnchainSendOperation {
        // The Long handle will be sufficient to identify the object
        return lift(buf.getLong())
    }

    /**
     * Always 8 bytes: the object travels only as its Long handle, matching getLong in read and
     * putLong in write.
     */
    override fun allocationSize(value: OnchainSendOperation) = 8UL

    override fun write(value: OnchainSendOperation, buf: ByteBuffer) {
        // The Long handle will be sufficient to identify the object
        buf.putLong(lower(value))
    }
}

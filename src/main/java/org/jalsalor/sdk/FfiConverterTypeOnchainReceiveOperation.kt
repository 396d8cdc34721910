/*
 * Converts OnchainReceiveOperation to and from the Long handle used across the FFI. lift wraps a
 * handle in a new object, lower hands over whatever uniffiCloneHandle returns, and a buffer holds
 * the handle as 8 bytes.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeOnchainReceiveOperation: FfiConverter<OnchainReceiveOperation, Long> {
    override fun lower(value: OnchainReceiveOperation): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): OnchainReceiveOperation {
        return OnchainReceiveOperation(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): OnchainReceiveOperation {
        return lift(buf.getLong())
    }

    override fun allocationSize(value: OnchainReceiveOperation) = 8UL

    override fun write(value: OnchainReceiveOperation, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}

/*
 * Converts LnReceiveOperation objects to and from a Long handle. lower and write send the value
 * from uniffiCloneHandle, and lift and read wrap a received handle in a new LnReceiveOperation.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeLnReceiveOperation: FfiConverter<LnReceiveOperation, Long> {
    override fun lower(value: LnReceiveOperation): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): LnReceiveOperation {
        return LnReceiveOperation(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): LnReceiveOperation {
        // Handles are always serialized as 8 bytes.
        return lift(buf.getLong())
    }

    /**
     * The size is fixed at 8 bytes to match the single putLong in write.
     */
    override fun allocationSize(value: LnReceiveOperation) = 8UL

    override fun write(value: LnReceiveOperation, buf: ByteBuffer) {
        // Handles are always serialized as 8 bytes.
        buf.putLong(lower(value))
    }
}

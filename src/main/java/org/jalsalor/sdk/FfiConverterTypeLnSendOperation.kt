/*
 * Passes LnSendOperation objects across the boundary as a single Long handle, read and written
 * through a ByteBuffer by way of lift and lower.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeLnSendOperation: FfiConverter<LnSendOperation, Long> {
    override fun lower(value: LnSendOperation): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): LnSendOperation {
        return LnSendOperation(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): LnSendOperation {
        return lift(buf.getLong())
    }

    /**
     * Always 8 bytes, one Long handle.
     */
    override fun allocationSize(value: LnSendOperation) = 8UL

    override fun write(value: LnSendOperation, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}

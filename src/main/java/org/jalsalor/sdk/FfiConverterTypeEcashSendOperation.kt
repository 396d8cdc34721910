/*
 * Passes an EcashSendOperation across the boundary as a Long handle, either directly through lower
 * and lift or as 8 bytes inside a buffer through write and read.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeEcashSendOperation: FfiConverter<EcashSendOperation, Long> {
    override fun lower(value: EcashSendOperation): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): EcashSendOperation {
        return EcashSendOperation(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): EcashSendOperation {
        return lift(buf.getLong())
    }

    override fun allocationSize(value: EcashSendOperation) = 8UL

    override fun write(value: EcashSendOperation, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}

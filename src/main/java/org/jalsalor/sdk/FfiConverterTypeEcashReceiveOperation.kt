/*
 * Converts an EcashReceiveOperation to and from a Long handle. read and write reuse lift and
 * lower, so a handle stored in a buffer is the same eight-byte value that is passed directly.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeEcashReceiveOperation: FfiConverter<EcashReceiveOperation, Long> {
    override fun lower(value: EcashReceiveOperation): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): EcashReceiveOperation {
        return EcashReceiveOperation(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): EcashReceiveOperation {
        return lift(buf.getLong())
    }

    override fun allocationSize(value: EcashReceiveOperation) = 8UL

    override fun write(value: EcashReceiveOperation, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}

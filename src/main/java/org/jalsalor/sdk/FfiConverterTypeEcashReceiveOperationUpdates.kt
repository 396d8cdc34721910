/*
 * Carries an EcashReceiveOperationUpdates as a Long handle. lower returns the object's
 * uniffiCloneHandle() result, and lift builds a new wrapper through the UniffiWithHandle
 * constructor.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeEcashReceiveOperationUpdates: FfiConverter<EcashReceiveOperationUpdates, Long> {
    override fun lower(value: EcashReceiveOperationUpdates): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): EcashReceiveOperationUpdates {
        return EcashReceiveOperationUpdates(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): EcashReceiveOperationUpdates {
        return lift(buf.getLong())
    }

    /**
     * This is always eight bytes, the width of the Long handle that putLong writes.
     */
    override fun allocationSize(value: EcashReceiveOperationUpdates) = 8UL

    override fun write(value: EcashReceiveOperationUpdates, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}

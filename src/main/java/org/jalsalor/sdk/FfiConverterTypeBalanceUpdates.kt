/*
 * Passes a BalanceUpdates object as a Long handle: lower supplies uniffiCloneHandle's result, lift
 * wraps a received handle in a new object, and nested copies take eight bytes.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeBalanceUpdates: FfiConverter<BalanceUpdates, Long> {
    override fun lower(value: BalanceUpdates): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): BalanceUpdates {
        return BalanceUpdates(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): BalanceUpdates {
        return lift(buf.getLong())
    }

    override fun allocationSize(value: BalanceUpdates) = 8UL

    override fun write(value: BalanceUpdates, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}

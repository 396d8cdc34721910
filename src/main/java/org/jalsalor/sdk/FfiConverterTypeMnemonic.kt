/*
 * Moves Mnemonic objects as an 8-byte Long handle; write puts lower's handle into the buffer and
 * read takes a Long back out and passes it to lift.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeMnemonic: FfiConverter<Mnemonic, Long> {
    override fun lower(value: Mnemonic): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): Mnemonic {
        return Mnemonic(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): Mnemonic {
        return lift(buf.getLong())
    }

    override fun allocationSize(value: Mnemonic) = 8UL

    override fun write(value: Mnemonic, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}

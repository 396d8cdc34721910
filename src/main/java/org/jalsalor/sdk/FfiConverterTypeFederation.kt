/*
 * Converts Federation objects to and from a Long handle. lower and lift use the handle directly,
 * and write and read store it in buffers as a single 8-byte value.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeFederation: FfiConverter<Federation, Long> {
    override fun lower(value: Federation): Long {
        return value.uniffiCloneHandle()
    }

    override fun lift(value: Long): Federation {
        return Federation(UniffiWithHandle, value)
    }

    override fun read(buf: ByteBuffer): Federation {
        return lift(buf.getLong())
    }

    override fun allocationSize(value: Federation) = 8UL

    override fun write(value: Federation, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}

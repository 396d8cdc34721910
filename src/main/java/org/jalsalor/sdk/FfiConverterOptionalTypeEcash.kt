/*
 * Wraps FfiConverterTypeEcash so a nullable Ecash travels as a tag byte (0 absent, 1 present),
 * followed by the Ecash payload when there is one.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeEcash: FfiConverterRustBuffer<Ecash?> {
    override fun read(buf: ByteBuffer): Ecash? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeEcash.read(buf)
    }

    override fun allocationSize(value: Ecash?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeEcash.allocationSize(value)
        }
    }

    override fun write(value: Ecash?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            // The tag is written before the payload because read checks it first to decide whether
            // anything follows.
            buf.put(1)
            FfiConverterTypeEcash.write(value, buf)
        }
    }
}

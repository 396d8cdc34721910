/*
 * Converts a nullable Mnemonic to and from a RustBuffer with a leading presence byte that read
 * checks before handing off to FfiConverterTypeMnemonic.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeMnemonic: FfiConverterRustBuffer<Mnemonic?> {
    override fun read(buf: ByteBuffer): Mnemonic? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeMnemonic.read(buf)
    }

    override fun allocationSize(value: Mnemonic?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeMnemonic.allocationSize(value)
        }
    }

    override fun write(value: Mnemonic?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            // The tag 1 is written first so that read, which checks the first byte for zero, goes
            // on to decode the mnemonic.
            buf.put(1)
            FfiConverterTypeMnemonic.write(value, buf)
        }
    }
}

/*
 * Handles a nullable Onchain value in the RustBuffer as one tag byte followed by
 * FfiConverterTypeOnchain's encoding when present.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeOnchain: FfiConverterRustBuffer<Onchain?> {
    override fun read(buf: ByteBuffer): Onchain? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeOnchain.read(buf)
    }

    override fun allocationSize(value: Onchain?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // A present value always costs one byte more than its inner encoding, which matches
            // the tag that write puts first.
            return 1UL + FfiConverterTypeOnchain.allocationSize(value)
        }
    }

    override fun write(value: Onchain?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeOnchain.write(value, buf)
        }
    }
}

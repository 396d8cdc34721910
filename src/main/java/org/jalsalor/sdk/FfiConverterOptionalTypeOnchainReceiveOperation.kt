/*
 * Adds a one-byte null marker around the RustBuffer encoding of OnchainReceiveOperation. The
 * payload itself is handed to FfiConverterTypeOnchainReceiveOperation.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeOnchainReceiveOperation: FfiConverterRustBuffer<OnchainReceiveOperation?> {
    override fun read(buf: ByteBuffer): OnchainReceiveOperation? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeOnchainReceiveOperation.read(buf)
    }

    /**
     * This must equal the bytes that write emits: a null costs 1 byte, and a value costs 1 plus
     * its inner size.
     */
    override fun allocationSize(value: OnchainReceiveOperation?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeOnchainReceiveOperation.allocationSize(value)
        }
    }

    override fun write(value: OnchainReceiveOperation?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeOnchainReceiveOperation.write(value, buf)
        }
    }
}

/*
 * Serializes an optional EcashReceiveOperation. Write emits a 0 tag for null, or a 1 tag followed
 * by the FfiConverterTypeEcashReceiveOperation payload. Read reverses this, and allocationSize
 * reserves the matching byte count.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeEcashReceiveOperation: FfiConverterRustBuffer<EcashReceiveOperation?> {
    override fun read(buf: ByteBuffer): EcashReceiveOperation? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeEcashReceiveOperation.read(buf)
    }

    override fun allocationSize(value: EcashReceiveOperation?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // One extra byte for the tag on top of the inner size matches the put(1) in write.
            return 1UL + FfiConverterTypeEcashReceiveOperation.allocationSize(value)
        }
    }

    override fun write(value: EcashReceiveOperation?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeEcashReceiveOperation.write(value, buf)
        }
    }
}

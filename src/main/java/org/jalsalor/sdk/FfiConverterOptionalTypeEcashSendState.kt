/*
 * Adds a one-byte null marker around FfiConverterTypeEcashSendState so a nullable EcashSendState
 * can be read from and written to a ByteBuffer.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeEcashSendState: FfiConverterRustBuffer<EcashSendState?> {
    override fun read(buf: ByteBuffer): EcashSendState? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeEcashSendState.read(buf)
    }

    override fun allocationSize(value: EcashSendState?): ULong {
        if (value == null) {
            return 1UL
        } else {
            // If the inner size is k, the total is k + 1, and write must produce exactly that many
            // bytes.
            return 1UL + FfiConverterTypeEcashSendState.allocationSize(value)
        }
    }

    override fun write(value: EcashSendState?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeEcashSendState.write(value, buf)
        }
    }
}

/*
 * Handles a nullable EcashReceiveState in a ByteBuffer as a presence byte, followed by the
 * FfiConverterTypeEcashReceiveState encoding when non-null.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeEcashReceiveState: FfiConverterRustBuffer<EcashReceiveState?> {
    override fun read(buf: ByteBuffer): EcashReceiveState? {
        // The tag byte is consumed here in both branches, so the inner read starts at the payload.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeEcashReceiveState.read(buf)
    }

    override fun allocationSize(value: EcashReceiveState?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeEcashReceiveState.allocationSize(value)
        }
    }

    override fun write(value: EcashReceiveState?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeEcashReceiveState.write(value, buf)
        }
    }
}

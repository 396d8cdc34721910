/*
 * Lets a nullable OnchainReceiveState cross the RustBuffer boundary. write puts tag 0 for null, or
 * tag 1 followed by the state, and read reverses this.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeOnchainReceiveState: FfiConverterRustBuffer<OnchainReceiveState?> {
    override fun read(buf: ByteBuffer): OnchainReceiveState? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeOnchainReceiveState.read(buf)
    }

    override fun allocationSize(value: OnchainReceiveState?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeOnchainReceiveState.allocationSize(value)
        }
    }

    override fun write(value: OnchainReceiveState?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            // The tag goes first so that read can tell from the first byte whether any payload
            // follows.
            buf.put(1)
            FfiConverterTypeOnchainReceiveState.write(value, buf)
        }
    }
}

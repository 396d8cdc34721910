/*
 * Carries a nullable RecoveryState through a RustBuffer as a presence byte and, when a value is
 * set, the FfiConverterTypeRecoveryState encoding.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeRecoveryState: FfiConverterRustBuffer<RecoveryState?> {
    override fun read(buf: ByteBuffer): RecoveryState? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeRecoveryState.read(buf)
    }

    /**
     * A set value needs its inner size plus one for the tag, mirroring the two puts in write.
     */
    override fun allocationSize(value: RecoveryState?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeRecoveryState.allocationSize(value)
        }
    }

    override fun write(value: RecoveryState?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeRecoveryState.write(value, buf)
        }
    }
}

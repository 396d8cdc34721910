/*
 * Marks whether a RecoveryOperation is present with one leading byte in a RustBuffer. The rest of
 * the encoding is left to FfiConverterTypeRecoveryOperation.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeRecoveryOperation: FfiConverterRustBuffer<RecoveryOperation?> {
    override fun read(buf: ByteBuffer): RecoveryOperation? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeRecoveryOperation.read(buf)
    }

    override fun allocationSize(value: RecoveryOperation?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeRecoveryOperation.allocationSize(value)
        }
    }

    override fun write(value: RecoveryOperation?, buf: ByteBuffer) {
        if (value == null) {
            // Only the tag is written for null, which matches the 1 byte that allocationSize
            // reserves in that case.
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeRecoveryOperation.write(value, buf)
        }
    }
}

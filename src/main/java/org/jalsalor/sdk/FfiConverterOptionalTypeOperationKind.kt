/*
 * Encodes a nullable OperationKind as a tag byte: 0 alone for null, or 1 followed by the kind as
 * FfiConverterTypeOperationKind writes it.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeOperationKind: FfiConverterRustBuffer<OperationKind?> {
    /**
     * The tag is read first, so an absent kind consumes exactly one byte.
     */
    override fun read(buf: ByteBuffer): OperationKind? {
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeOperationKind.read(buf)
    }

    override fun allocationSize(value: OperationKind?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeOperationKind.allocationSize(value)
        }
    }

    override fun write(value: OperationKind?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeOperationKind.write(value, buf)
        }
    }
}

/*
 * Serializes LnReceiveHandle as its invoice string followed by its operation. The operation is
 * stored as an 8-byte handle through FfiConverterTypeLnReceiveOperation, and all three methods
 * keep this two-field order.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeLnReceiveHandle: FfiConverterRustBuffer<LnReceiveHandle> {
    override fun read(buf: ByteBuffer): LnReceiveHandle {
        return LnReceiveHandle(
            invoice = FfiConverterString.read(buf),
            operation = FfiConverterTypeLnReceiveOperation.read(buf),
        )
    }

    override fun allocationSize(value: LnReceiveHandle) = (
            FfiConverterString.allocationSize(value.invoice) +
            FfiConverterTypeLnReceiveOperation.allocationSize(value.operation)
    )

    override fun write(value: LnReceiveHandle, buf: ByteBuffer) {
        FfiConverterString.write(value.invoice, buf)
        // Writing the operation lowers it to its handle rather than writing its contents.
        FfiConverterTypeLnReceiveOperation.write(value.operation, buf)
    }
}

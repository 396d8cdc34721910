/*
 * Serializes an EcashSendHandle as its notes followed by its operation, which is stored as the
 * 8-byte handle that FfiConverterTypeEcashSendOperation writes.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeEcashSendHandle: FfiConverterRustBuffer<EcashSendHandle> {
    override fun read(buf: ByteBuffer): EcashSendHandle {
        // Reads the notes before the operation, mirroring write; reversing either side misaligns
        // the buffer.
        return EcashSendHandle(
            FfiConverterTypeNotes.read(buf),
            FfiConverterTypeEcashSendOperation.read(buf),
        )
    }

    override fun allocationSize(value: EcashSendHandle) = (
            FfiConverterTypeNotes.allocationSize(value.notes) +
            FfiConverterTypeEcashSendOperation.allocationSize(value.operation)
    )

    override fun write(value: EcashSendHandle, buf: ByteBuffer) {
        FfiConverterTypeNotes.write(value.notes, buf)
        FfiConverterTypeEcashSendOperation.write(value.operation, buf)
    }
}

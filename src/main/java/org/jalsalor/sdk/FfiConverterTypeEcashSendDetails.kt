/*
 * Serializes an EcashSendDetails record into a byte buffer as its notes followed by six unsigned
 * long fields, each handled by that field's own converter. read, write and allocationSize all walk
 * the fields in one fixed order.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeEcashSendDetails: FfiConverterRustBuffer<EcashSendDetails> {
    override fun read(buf: ByteBuffer): EcashSendDetails {
        // Arguments are positional and are read in the order write emits them. Swapping two ULong
        // reads would silently exchange values such as fee and totalDebited, because nothing in
        // the bytes marks which field is which.
        return EcashSendDetails(
            FfiConverterTypeNotes.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
        )
    }

    override fun allocationSize(value: EcashSendDetails) = (
            FfiConverterTypeNotes.allocationSize(value.notes) +
            FfiConverterULong.allocationSize(value.requestedAmount) +
            FfiConverterULong.allocationSize(value.notesValue) +
            FfiConverterULong.allocationSize(value.fee) +
            FfiConverterULong.allocationSize(value.totalDebited) +
            FfiConverterULong.allocationSize(value.reclaimAt) +
            FfiConverterULong.allocationSize(value.createdAt)
    )

    override fun write(value: EcashSendDetails, buf: ByteBuffer) {
        FfiConverterTypeNotes.write(value.notes, buf)
        FfiConverterULong.write(value.requestedAmount, buf)
        FfiConverterULong.write(value.notesValue, buf)
        FfiConverterULong.write(value.fee, buf)
        FfiConverterULong.write(value.totalDebited, buf)
        FfiConverterULong.write(value.reclaimAt, buf)
        FfiConverterULong.write(value.createdAt, buf)
    }
}

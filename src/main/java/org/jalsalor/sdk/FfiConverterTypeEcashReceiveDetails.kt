/*
 * Serializes EcashReceiveDetails as an optional notes value followed by four unsigned longs: notes
 * value, fee, net credit and creation time. allocationSize adds up the same fields in the same
 * way, so write fits exactly into a buffer sized from it.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeEcashReceiveDetails : FfiConverterRustBuffer<EcashReceiveDetails> {
    override fun read(buf: ByteBuffer): EcashReceiveDetails {
        // Fields are decoded by position in write's order. Reordering write, read or the
        // constructor's parameters shifts every later field onto the wrong bytes.
        return EcashReceiveDetails(
            FfiConverterOptionalTypeNotes.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
        )
    }

    override fun allocationSize(value: EcashReceiveDetails): ULong = (
            FfiConverterOptionalTypeNotes.allocationSize(value.notes) +
                    FfiConverterULong.allocationSize(value.notesValue) +
                    FfiConverterULong.allocationSize(value.fee) +
                    FfiConverterULong.allocationSize(value.netCredit) +
                    FfiConverterULong.allocationSize(value.createdAt)
            )

    override fun write(value: EcashReceiveDetails, buf: ByteBuffer) {
        FfiConverterOptionalTypeNotes.write(value.notes, buf)
        FfiConverterULong.write(value.notesValue, buf)
        FfiConverterULong.write(value.fee, buf)
        FfiConverterULong.write(value.netCredit, buf)
        FfiConverterULong.write(value.createdAt, buf)
    }
}

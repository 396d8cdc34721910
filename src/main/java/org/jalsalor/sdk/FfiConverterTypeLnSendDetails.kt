/*
 * Serializes LnSendDetails as a flat sequence: invoice string, invoice amount, fee, total, route
 * and creation time. read, allocationSize and write must keep this order, since the bytes carry no
 * field markers.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeLnSendDetails: FfiConverterRustBuffer<LnSendDetails> {
    override fun read(buf: ByteBuffer): LnSendDetails {
        // Fields are read in argument order. total is taken as stored and is not recomputed from
        // invoiceAmount and fee.
        return LnSendDetails(
            invoice = FfiConverterString.read(buf),
            invoiceAmount = FfiConverterULong.read(buf),
            fee = FfiConverterULong.read(buf),
            total = FfiConverterULong.read(buf),
            route = FfiConverterTypeLightningRoute.read(buf),
            createdAt = FfiConverterULong.read(buf),
        )
    }

    override fun allocationSize(value: LnSendDetails) = (
            FfiConverterString.allocationSize(value.invoice) +
            FfiConverterULong.allocationSize(value.invoiceAmount) +
            FfiConverterULong.allocationSize(value.fee) +
            FfiConverterULong.allocationSize(value.total) +
            FfiConverterTypeLightningRoute.allocationSize(value.route) +
            FfiConverterULong.allocationSize(value.createdAt)
    )

    override fun write(value: LnSendDetails, buf: ByteBuffer) {
        FfiConverterString.write(value.invoice, buf)
        FfiConverterULong.write(value.invoiceAmount, buf)
        FfiConverterULong.write(value.fee, buf)
        FfiConverterULong.write(value.total, buf)
        // The route's layout and size come from FfiConverterTypeLightningRoute, and allocationSize
        // uses that same converter, so the two stay consistent.
        FfiConverterTypeLightningRoute.write(value.route, buf)
        FfiConverterULong.write(value.createdAt, buf)
    }
}

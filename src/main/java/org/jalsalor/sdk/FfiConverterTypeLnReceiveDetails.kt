/*
 * Serializes LnReceiveDetails records field by field into a byte buffer and rebuilds them from
 * one. read, allocationSize and write all walk the same nine fields in the same order: invoice,
 * description, four amounts, an optional gateway id, then two timestamps. Nothing separates or
 * labels the fields, so that order alone ties each byte to its field.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeLnReceiveDetails: FfiConverterRustBuffer<LnReceiveDetails> {
    override fun read(buf: ByteBuffer): LnReceiveDetails {
        // Named arguments are evaluated in source order, so each read takes the next field from
        // buf. Reordering these lines would shift every later field.
        return LnReceiveDetails(
            invoice = FfiConverterString.read(buf),
            description = FfiConverterString.read(buf),
            requestedAmount = FfiConverterULong.read(buf),
            invoiceAmount = FfiConverterULong.read(buf),
            fee = FfiConverterULong.read(buf),
            netCredit = FfiConverterULong.read(buf),
            gatewayId = FfiConverterOptionalTypeGatewayId.read(buf),
            expiresAt = FfiConverterULong.read(buf),
            createdAt = FfiConverterULong.read(buf),
        )
    }

    /**
     * Sums the per-field sizes so a buffer can be sized before write. It must cover exactly the
     * fields that write emits, or the buffer would be too small or would have bytes left unused.
     */
    override fun allocationSize(value: LnReceiveDetails) = (
            FfiConverterString.allocationSize(value.invoice) +
            FfiConverterString.allocationSize(value.description) +
            FfiConverterULong.allocationSize(value.requestedAmount) +
            FfiConverterULong.allocationSize(value.invoiceAmount) +
            FfiConverterULong.allocationSize(value.fee) +
            FfiConverterULong.allocationSize(value.netCredit) +
            FfiConverterOptionalTypeGatewayId.allocationSize(value.gatewayId) +
            FfiConverterULong.allocationSize(value.expiresAt) +
            FfiConverterULong.allocationSize(value.createdAt)
    )

    override fun write(value: LnReceiveDetails, buf: ByteBuffer) {
        FfiConverterString.write(value.invoice, buf)
        FfiConverterString.write(value.description, buf)
        FfiConverterULong.write(value.requestedAmount, buf)
        FfiConverterULong.write(value.invoiceAmount, buf)
        FfiConverterULong.write(value.fee, buf)
        FfiConverterULong.write(value.netCredit, buf)
        // The optional gateway id gets its size and layout from its own converter rather than a
        // fixed width.
        FfiConverterOptionalTypeGatewayId.write(value.gatewayId, buf)
        FfiConverterULong.write(value.expiresAt, buf)
        FfiConverterULong.write(value.createdAt, buf)
    }
}

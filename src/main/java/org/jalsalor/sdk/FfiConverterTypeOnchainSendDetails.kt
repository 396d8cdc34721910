/*
 * Converts OnchainSendDetails to and from a byte buffer as one string followed by four unsigned
 * longs, back to back with no tags between them. read, allocationSize and write must visit the
 * fields in the same order: address, amount, fee, total, createdAt.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

object FfiConverterTypeOnchainSendDetails : FfiConverterRustBuffer<OnchainSendDetails> {
    override fun read(buf: ByteBuffer): OnchainSendDetails {
        // The constructor arguments are positional, so each read takes the next field from buf in
        // the order write put them there.
        return OnchainSendDetails(
            FfiConverterString.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
        )
    }

    override fun allocationSize(value: OnchainSendDetails) = (
        FfiConverterString.allocationSize(value.address) +
            FfiConverterULong.allocationSize(value.amount) +
            FfiConverterULong.allocationSize(value.fee) +
            FfiConverterULong.allocationSize(value.total) +
            FfiConverterULong.allocationSize(value.createdAt)
        )

    override fun write(value: OnchainSendDetails, buf: ByteBuffer) {
        FfiConverterString.write(value.address, buf)
        FfiConverterULong.write(value.amount, buf)
        FfiConverterULong.write(value.fee, buf)
        FfiConverterULong.write(value.total, buf)
        FfiConverterULong.write(value.createdAt, buf)
    }
}

/*
 * Converts OnchainSendFeeBreakdown to and from a byte buffer as three unsigned longs in the order
 * walletOutput, funding, change, and read, allocationSize and write all keep that order.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

object FfiConverterTypeOnchainSendFeeBreakdown : FfiConverterRustBuffer<OnchainSendFeeBreakdown> {
    override fun read(buf: ByteBuffer): OnchainSendFeeBreakdown {
        // The arguments are positional, so swapping two reads would mix up the amounts without any
        // error.
        return OnchainSendFeeBreakdown(
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
        )
    }

    override fun allocationSize(value: OnchainSendFeeBreakdown) = (
        FfiConverterULong.allocationSize(value.walletOutput) +
            FfiConverterULong.allocationSize(value.funding) +
            FfiConverterULong.allocationSize(value.change)
        )

    override fun write(value: OnchainSendFeeBreakdown, buf: ByteBuffer) {
        FfiConverterULong.write(value.walletOutput, buf)
        FfiConverterULong.write(value.funding, buf)
        FfiConverterULong.write(value.change, buf)
    }
}

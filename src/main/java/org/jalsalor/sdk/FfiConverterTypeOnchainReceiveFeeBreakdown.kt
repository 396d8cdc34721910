/*
 * Serializes an OnchainReceiveFeeBreakdown as four ULong values, pegIn, networkClaim,
 * primaryModule and dust, in that order with no names or tags.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeOnchainReceiveFeeBreakdown: FfiConverterRustBuffer<OnchainReceiveFeeBreakdown> {
    override fun read(buf: ByteBuffer): OnchainReceiveFeeBreakdown {
        // Arguments are evaluated top to bottom, so each read takes the next value from the buffer
        // in the order written.
        return OnchainReceiveFeeBreakdown(
            pegIn = FfiConverterULong.read(buf),
            networkClaim = FfiConverterULong.read(buf),
            primaryModule = FfiConverterULong.read(buf),
            dust = FfiConverterULong.read(buf),
        )
    }

    /**
     * Each part is sized by FfiConverterULong, so the total is four times its per-value size.
     */
    override fun allocationSize(value: OnchainReceiveFeeBreakdown) = (
            FfiConverterULong.allocationSize(value.pegIn) +
            FfiConverterULong.allocationSize(value.networkClaim) +
            FfiConverterULong.allocationSize(value.primaryModule) +
            FfiConverterULong.allocationSize(value.dust)
    )

    override fun write(value: OnchainReceiveFeeBreakdown, buf: ByteBuffer) {
        FfiConverterULong.write(value.pegIn, buf)
        FfiConverterULong.write(value.networkClaim, buf)
        FfiConverterULong.write(value.primaryModule, buf)
        FfiConverterULong.write(value.dust, buf)
    }
}

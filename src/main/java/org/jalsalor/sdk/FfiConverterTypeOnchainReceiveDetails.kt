/*
 * Serializes OnchainReceiveDetails as address, optional amount, optional fee breakdown and
 * createdAt, in that fixed order, each through its own converter.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeOnchainReceiveDetails: FfiConverterRustBuffer<OnchainReceiveDetails> {
    override fun read(buf: ByteBuffer): OnchainReceiveDetails {
        return OnchainReceiveDetails(
            address = FfiConverterString.read(buf),
            amount = FfiConverterOptionalTypeSats.read(buf),
            fee = FfiConverterOptionalTypeOnchainReceiveFeeBreakdown.read(buf),
            createdAt = FfiConverterULong.read(buf),
        )
    }

    /**
     * The address contributes a bound of 4 plus 3 bytes per char, so the total is an upper bound,
     * and lowerIntoRustBuffer records the real length afterwards.
     */
    override fun allocationSize(value: OnchainReceiveDetails) = (
            FfiConverterString.allocationSize(value.address) +
            FfiConverterOptionalTypeSats.allocationSize(value.amount) +
            FfiConverterOptionalTypeOnchainReceiveFeeBreakdown.allocationSize(value.fee) +
            FfiConverterULong.allocationSize(value.createdAt)
    )

    override fun write(value: OnchainReceiveDetails, buf: ByteBuffer) {
        // Fields are positional, so write must match read exactly; reordering would shift every
        // later field.
        FfiConverterString.write(value.address, buf)
        FfiConverterOptionalTypeSats.write(value.amount, buf)
        FfiConverterOptionalTypeOnchainReceiveFeeBreakdown.write(value.fee, buf)
        FfiConverterULong.write(value.createdAt, buf)
    }
}

/*
 * Encodes an LnFeeBreakdown as four ULong amounts in a fixed order: gateway, lightningModule,
 * primaryModule, dust.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

object FfiConverterTypeLnFeeBreakdown: FfiConverterRustBuffer<LnFeeBreakdown> {
    override fun read(buf: ByteBuffer): LnFeeBreakdown {
        // The values carry no tags, so the four reads bind to the constructor by position. The
        // first is gateway and the last is dust, matching the order in write.
        return LnFeeBreakdown(
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
            FfiConverterULong.read(buf),
        )
    }

    override fun allocationSize(value: LnFeeBreakdown): ULong {
        return (
            FfiConverterULong.allocationSize(value.gateway) +
            FfiConverterULong.allocationSize(value.lightningModule) +
            FfiConverterULong.allocationSize(value.primaryModule) +
            FfiConverterULong.allocationSize(value.dust)
        )
    }

    /**
     * Any field added to LnFeeBreakdown must be written here, read in the same position and
     * counted in allocationSize.
     */
    override fun write(value: LnFeeBreakdown, buf: ByteBuffer) {
        FfiConverterULong.write(value.gateway, buf)
        FfiConverterULong.write(value.lightningModule, buf)
        FfiConverterULong.write(value.primaryModule, buf)
        FfiConverterULong.write(value.dust, buf)
    }
}

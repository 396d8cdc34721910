package org.jalsalor.sdk

import java.nio.ByteBuffer

object FfiConverterTypeLightningRoute: FfiConverterRustBuffer<LightningRoute> {
    /**
     * Tag 1 is Internal with no payload. Tag 2 is Gateway, followed by its gatewayId string. Any
     * other tag throws.
     */
    override fun read(buf: ByteBuffer) = when(buf.getInt()) {
        1 -> LightningRoute.Internal
        2 -> LightningRoute.Gateway(
            FfiConverterString.read(buf),
        )
        else -> throw RuntimeException("invalid enum value, something is very wrong!!")
    }

    /**
     * Internal takes only its 4-byte tag. Gateway takes 4 bytes plus the encoded gatewayId.
     */
    override fun allocationSize(value: LightningRoute) = when(value) {
        is LightningRoute.Internal -> (
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            4UL
        )
        is LightningRoute.Gateway -> (
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            4UL +
            FfiConverterString.allocationSize(value.gatewayId)
        )
    }

    override fun write(value: LightningRoute, buf: ByteBuffer) {
        when(value) {
            is LightningRoute.Internal -> {
                buf.putInt(1)
                Unit
            }
            is LightningRoute.Gateway -> {
                // The tag must match read's code for Gateway, and the string must come right after
                // it.
                buf.putInt(2)
                FfiConverterString.write(value.gatewayId, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression which will fail to compile if the match isn't exhaustive */ }
    }
}

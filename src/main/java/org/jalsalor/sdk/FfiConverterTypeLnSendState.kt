/*
 * Serializes the LnSendState variants into a ByteBuffer as a 4-byte tag followed by each variant's
 * fields, and reads them back in the same order. allocationSize must match what write emits for
 * each variant.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeLnSendState : FfiConverterRustBuffer<LnSendState> {
    override fun read(buf: ByteBuffer): LnSendState {
        // Tags are 1 through 5 in the order Created, Funded, Success, Refunded, Failed; any other
        // tag throws.
        return when(buf.getInt()) {
            1 -> LnSendState.Created
            2 -> LnSendState.Funded
            // Success fields are read as preimage string, fee, then route, the order write uses.
            3 -> LnSendState.Success(
                FfiConverterString.read(buf),
                FfiConverterULong.read(buf),
                FfiConverterTypeLightningRoute.read(buf),
                )
            4 -> LnSendState.Refunded
            5 -> LnSendState.Failed(
                FfiConverterString.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Size is the 4-byte tag plus the sizes of the variant's fields; for example, Failed is 4 plus
     * its reason string's size.
     */
    override fun allocationSize(value: LnSendState) = when(value) {
        is LnSendState.Created -> 4UL
        is LnSendState.Funded -> 4UL
        is LnSendState.Success -> (
            4UL
            + FfiConverterString.allocationSize(value.preimage)
            + FfiConverterULong.allocationSize(value.fee)
            + FfiConverterTypeLightningRoute.allocationSize(value.route)
        )
        is LnSendState.Refunded -> 4UL
        is LnSendState.Failed -> (
            4UL
            + FfiConverterString.allocationSize(value.reason)
        )
    }

    override fun write(value: LnSendState, buf: ByteBuffer) {
        when(value) {
            is LnSendState.Created -> {
                buf.putInt(1)
                Unit
            }
            is LnSendState.Funded -> {
                buf.putInt(2)
                Unit
            }
            is LnSendState.Success -> {
                // Tag and field order here must match read, or the reader decodes the wrong
                // fields.
                buf.putInt(3)
                FfiConverterString.write(value.preimage, buf)
                FfiConverterULong.write(value.fee, buf)
                FfiConverterTypeLightningRoute.write(value.route, buf)
                Unit
            }
            is LnSendState.Refunded -> {
                buf.putInt(4)
                Unit
            }
            is LnSendState.Failed -> {
                buf.putInt(5)
                FfiConverterString.write(value.reason, buf)
                Unit
            }
        }
    }
}

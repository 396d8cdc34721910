/*
 * Encodes each OnchainSendState variant as a four-byte tag (1 for Created through 4 for Failed),
 * followed by the variant's string payload if it has one. write picks the tag and payload, and
 * allocationSize counts the same bytes. read switches on the tag to rebuild the variant, so all
 * three must agree on every number.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

object FfiConverterTypeOnchainSendState : FfiConverterRustBuffer<OnchainSendState> {
    override fun read(buf: ByteBuffer): OnchainSendState {
        // Any tag outside 1 to 4, including 0, throws instead of falling back to a default.
        return when (buf.getInt()) {
            1 -> OnchainSendState.Created
            2 -> OnchainSendState.Succeeded(
                FfiConverterString.read(buf),
            )
            3 -> OnchainSendState.Refunded(
                FfiConverterString.read(buf),
            )
            4 -> OnchainSendState.Failed(
                FfiConverterString.read(buf),
            )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Created has no payload and needs only its 4-byte tag, while each other variant adds the
     * encoded size of its one string.
     */
    override fun allocationSize(value: OnchainSendState) = when (value) {
        is OnchainSendState.Created -> 4UL
        is OnchainSendState.Succeeded -> (
            4UL +
                FfiConverterString.allocationSize(value.txid)
            )
        is OnchainSendState.Refunded -> (
            4UL +
                FfiConverterString.allocationSize(value.reason)
            )
        is OnchainSendState.Failed -> (
            4UL +
                FfiConverterString.allocationSize(value.reason)
            )
    }

    override fun write(value: OnchainSendState, buf: ByteBuffer) {
        when (value) {
            is OnchainSendState.Created -> {
                buf.putInt(1)
            }
            is OnchainSendState.Succeeded -> {
                buf.putInt(2)
                FfiConverterString.write(value.txid, buf)
            }
            is OnchainSendState.Refunded -> {
                buf.putInt(3)
                FfiConverterString.write(value.reason, buf)
            }
            is OnchainSendState.Failed -> {
                buf.putInt(4)
                FfiConverterString.write(value.reason, buf)
            }
        }
    }
}

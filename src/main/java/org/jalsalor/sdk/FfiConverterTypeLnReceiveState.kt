/*
 * Encodes LnReceiveState as a 4-byte tag numbered 1 to 7, in the order Created, WaitingForPayment,
 * Funded, Claimed, Canceled, Expired, Failed. Only Canceled carries extra data: its reason string
 * comes right after the tag. read, allocationSize and write must agree on these tag numbers.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeLnReceiveState : FfiConverterRustBuffer<LnReceiveState> {
    override fun read(buf: ByteBuffer): LnReceiveState {
        // A tag outside 1 to 7 throws a RuntimeException rather than mapping to some state. Tag 5
        // goes on to read a reason string, while tag 6 reads nothing more.
        return when(buf.getInt()) {
            1 -> LnReceiveState.Created
            2 -> LnReceiveState.WaitingForPayment
            3 -> LnReceiveState.Funded
            4 -> LnReceiveState.Claimed
            5 -> LnReceiveState.Canceled(
                reason = FfiConverterString.read(buf),
                )
            6 -> LnReceiveState.Expired
            7 -> LnReceiveState.Failed
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Each variant costs 4 bytes for its tag. Canceled also adds the size of its reason string as
     * given by the string converter.
     */
    override fun allocationSize(value: LnReceiveState) = when(value) {
        is LnReceiveState.Created -> 4UL
        is LnReceiveState.WaitingForPayment -> 4UL
        is LnReceiveState.Funded -> 4UL
        is LnReceiveState.Claimed -> 4UL
        is LnReceiveState.Canceled -> (
            4UL + FfiConverterString.allocationSize(value.reason)
        )
        is LnReceiveState.Expired -> 4UL
        is LnReceiveState.Failed -> 4UL
    }

    override fun write(value: LnReceiveState, buf: ByteBuffer) {
        // The when lists every variant. Each branch writes the tag that read maps back to that
        // same variant, and the trailing Unit gives every branch the same type.
        when(value) {
            is LnReceiveState.Created -> {
                buf.putInt(1)
                Unit
            }
            is LnReceiveState.WaitingForPayment -> {
                buf.putInt(2)
                Unit
            }
            is LnReceiveState.Funded -> {
                buf.putInt(3)
                Unit
            }
            is LnReceiveState.Claimed -> {
                buf.putInt(4)
                Unit
            }
            is LnReceiveState.Canceled -> {
                buf.putInt(5)
                // The reason goes directly after tag 5, which is where read expects to find it.
                FfiConverterString.write(value.reason, buf)
                Unit
            }
            is LnReceiveState.Expired -> {
                buf.putInt(6)
                Unit
            }
            is LnReceiveState.Failed -> {
                buf.putInt(7)
                Unit
            }
        }
    }
}

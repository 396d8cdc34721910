/*
 * Serializes OnchainReceiveState into a RustBuffer as a 4-byte tag followed by the variant's
 * fields. Tag 1 is WaitingForDeposit with no fields, 2 is Claimed with txid then amount, and 3 is
 * Failed with reason. read, write and allocationSize must agree on tags and field order, because
 * read consumes fields in exactly the order write emits them.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeOnchainReceiveState : FfiConverterRustBuffer<OnchainReceiveState> {
    override fun read(buf: ByteBuffer): OnchainReceiveState {
        // A tag outside 1 to 3 means the buffer is out of step with the writer, so reading fails
        // instead of guessing.
        return when(buf.getInt()) {
            1 -> OnchainReceiveState.WaitingForDeposit
            2 -> OnchainReceiveState.Claimed(
                FfiConverterString.read(buf),
                FfiConverterULong.read(buf),
                )
            3 -> OnchainReceiveState.Failed(
                FfiConverterString.read(buf),
                )
            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * WaitingForDeposit needs exactly 4 bytes, the tag alone; the other variants add their fields'
     * own sizes to those 4.
     */
    override fun allocationSize(value: OnchainReceiveState) = when(value) {
        is OnchainReceiveState.WaitingForDeposit -> 4UL
        is OnchainReceiveState.Claimed -> (
            4UL
            + FfiConverterString.allocationSize(value.txid)
            + FfiConverterULong.allocationSize(value.amount)
        )
        is OnchainReceiveState.Failed -> (
            4UL
            + FfiConverterString.allocationSize(value.reason)
        )
    }

    override fun write(value: OnchainReceiveState, buf: ByteBuffer) {
        when(value) {
            is OnchainReceiveState.WaitingForDeposit -> {
                buf.putInt(1)
                Unit
            }
            is OnchainReceiveState.Claimed -> {
                buf.putInt(2)
                FfiConverterString.write(value.txid, buf)
                FfiConverterULong.write(value.amount, buf)
                Unit
            }
            is OnchainReceiveState.Failed -> {
                buf.putInt(3)
                FfiConverterString.write(value.reason, buf)
                Unit
            }
        }
    }
}

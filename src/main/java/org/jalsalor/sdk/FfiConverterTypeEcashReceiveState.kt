package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeEcashReceiveState : FfiConverterRustBuffer<EcashReceiveState> {
    override fun read(buf: ByteBuffer): EcashReceiveState {
        // Tags are 1-based: 1 Created, 2 Issuing, 3 Done, 4 Failed. Only Failed carries a reason
        // string after its tag, and any other tag throws.
        return when (buf.getInt()) {
            1 -> EcashReceiveState.Created
            2 -> EcashReceiveState.Issuing
            3 -> EcashReceiveState.Done
            4 -> EcashReceiveState.Failed(
                FfiConverterString.read(buf),
            )

            else -> throw RuntimeException("invalid enum value, something is very wrong!!")
        }
    }

    /**
     * Every variant costs the 4-byte tag. Only Failed adds the size of its reason string.
     */
    override fun allocationSize(value: EcashReceiveState) = when (value) {
        is EcashReceiveState.Created -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                    4UL
                    )
        }
        is EcashReceiveState.Issuing -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                    4UL
                    )
        }
        is EcashReceiveState.Done -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                    4UL
                    )
        }
        is EcashReceiveState.Failed -> {
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            (
                    4UL
                    + FfiConverterString.allocationSize(value.reason)
                    )
        }
    }

    override fun write(value: EcashReceiveState, buf: ByteBuffer) {
        when (value) {
            is EcashReceiveState.Created -> {
                buf.putInt(1)
                Unit
            }
            is EcashReceiveState.Issuing -> {
                buf.putInt(2)
                Unit
            }
            is EcashReceiveState.Done -> {
                buf.putInt(3)
                Unit
            }
            is EcashReceiveState.Failed -> {
                // The tag goes before the reason, in the order read consumes them.
                buf.putInt(4)
                FfiConverterString.write(value.reason, buf)
                Unit
            }
        }.let { /* this makes the `when` an expression, which ensures it is exhaustive */ }
    }
}

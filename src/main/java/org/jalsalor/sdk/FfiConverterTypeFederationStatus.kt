package org.jalsalor.sdk

import java.nio.ByteBuffer

object FfiConverterTypeFederationStatus: FfiConverterRustBuffer<FederationStatus> {
    /**
     * The variant tag is a 4-byte Int starting at 1, and the codes 1 to 6 must match write. Any
     * other tag throws rather than guessing a variant.
     */
    override fun read(buf: ByteBuffer) = when(buf.getInt()) {
        1 -> FederationStatus.Running
        2 -> FederationStatus.Recovering
        // Quarantined is the only variant with a payload, and its diagnostic follows the tag
        // directly.
        3 -> FederationStatus.Quarantined(
            FfiConverterTypeDiagnostic.read(buf),
        )
        4 -> FederationStatus.Closed
        5 -> FederationStatus.Forgetting
        6 -> FederationStatus.Forgotten
        else -> throw RuntimeException("invalid enum value, something is very wrong!!")
    }

    /**
     * Every variant costs 4 bytes for its tag. Quarantined also adds the size of its diagnostic.
     */
    override fun allocationSize(value: FederationStatus) = when(value) {
        is FederationStatus.Running -> (
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            4UL
        )
        is FederationStatus.Recovering -> (
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            4UL
        )
        is FederationStatus.Quarantined -> (
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            4UL +
            FfiConverterTypeDiagnostic.allocationSize(value.diagnostic)
        )
        is FederationStatus.Closed -> (
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            4UL
        )
        is FederationStatus.Forgetting -> (
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            4UL
        )
        is FederationStatus.Forgotten -> (
            // Add the size for the Int that specifies the variant plus the size needed for all fields
            4UL
        )
    }

    /**
     * Tags written here must match the codes in read. Renumbering or reordering them would decode
     * every status as the wrong variant.
     */
    override fun write(value: FederationStatus, buf: ByteBuffer) {
        when(value) {
            is FederationStatus.Running -> {
                buf.putInt(1)
                Unit
            }
            is FederationStatus.Recovering -> {
                buf.putInt(2)
                Unit
            }
            is FederationStatus.Quarantined -> {
                buf.putInt(3)
                FfiConverterTypeDiagnostic.write(value.diagnostic, buf)
                Unit
            }
            is FederationStatus.Closed -> {
                buf.putInt(4)
                Unit
            }
            is FederationStatus.Forgetting -> {
                buf.putInt(5)
                Unit
            }
            is FederationStatus.Forgotten -> {
                buf.putInt(6)
                Unit
            }
        }.let { /* this makes the `when` an expression which will fail to compile if the match isn't exhaustive */ }
    }
}

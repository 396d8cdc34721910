/*
 * Serializes a Diagnostic into a byte buffer and back as three fields in a fixed order: error
 * code, message string, then optional details. allocationSize adds up the same three sizes, so a
 * buffer can be sized before write fills it.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeDiagnostic : FfiConverterRustBuffer<Diagnostic> {
    override fun read(buf: ByteBuffer): Diagnostic {
        // Arguments are read in the order write emits them, and each converter moves the shared
        // buffer position past its own field.
        return Diagnostic(
            FfiConverterTypeErrorCode.read(buf),
            FfiConverterString.read(buf),
            FfiConverterOptionalTypeRawErrorDetails.read(buf),
        )
    }

    override fun allocationSize(value: Diagnostic): ULong = (
            FfiConverterTypeErrorCode.allocationSize(value.`code`) +
                    FfiConverterString.allocationSize(value.`message`) +
                    FfiConverterOptionalTypeRawErrorDetails.allocationSize(value.`details`)
            )

    override fun write(value: Diagnostic, buf: ByteBuffer) {
        FfiConverterTypeErrorCode.write(value.`code`, buf)
        FfiConverterString.write(value.`message`, buf)
        FfiConverterOptionalTypeRawErrorDetails.write(value.`details`, buf)
    }
}

/*
 * Converts RawErrorDetails to and from a byte buffer as an unsigned int version, a string kind and
 * a byte array payload, in that order in read, allocationSize and write.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

object FfiConverterTypeRawErrorDetails : FfiConverterRustBuffer<RawErrorDetails> {
    override fun read(buf: ByteBuffer): RawErrorDetails {
        return RawErrorDetails(
            FfiConverterUInt.read(buf),
            FfiConverterString.read(buf),
            FfiConverterByteArray.read(buf),
        )
    }

    /**
     * The size is the sum of what each field's converter reports, with no extra framing.
     */
    override fun allocationSize(value: RawErrorDetails) = (
        FfiConverterUInt.allocationSize(value.version) +
            FfiConverterString.allocationSize(value.kind) +
            FfiConverterByteArray.allocationSize(value.payload)
        )

    override fun write(value: RawErrorDetails, buf: ByteBuffer) {
        FfiConverterUInt.write(value.version, buf)
        FfiConverterString.write(value.kind, buf)
        FfiConverterByteArray.write(value.payload, buf)
    }
}

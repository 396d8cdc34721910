/*
 * Converts a FederationPreview record to and from a byte buffer by handing each of its six fields
 * to that field's own converter. The buffer holds no field tags or names. So read, write and
 * allocationSize must all visit the fields in the same order: id, name, network, guardians,
 * modules, meta.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

object FfiConverterTypeFederationPreview: FfiConverterRustBuffer<FederationPreview> {
    override fun read(buf: ByteBuffer): FederationPreview {
        // Arguments are positional, so each read here must line up with both the constructor's
        // parameter order and the order used in write.
        return FederationPreview(
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterTypeNetwork.read(buf),
            FfiConverterUShort.read(buf),
            FfiConverterSequenceString.read(buf),
            FfiConverterMapStringString.read(buf),
        )
    }

    override fun allocationSize(value: FederationPreview) = (
            FfiConverterString.allocationSize(value.id) +
            FfiConverterOptionalString.allocationSize(value.name) +
            FfiConverterTypeNetwork.allocationSize(value.network) +
            FfiConverterUShort.allocationSize(value.guardians) +
            FfiConverterSequenceString.allocationSize(value.modules) +
            FfiConverterMapStringString.allocationSize(value.meta)
    )

    /**
     * Fields are written back to back with nothing between them, so moving one line here without
     * the same change in read would misplace every later field.
     */
    override fun write(value: FederationPreview, buf: ByteBuffer) {
        FfiConverterString.write(value.id, buf)
        FfiConverterOptionalString.write(value.name, buf)
        FfiConverterTypeNetwork.write(value.network, buf)
        FfiConverterUShort.write(value.guardians, buf)
        FfiConverterSequenceString.write(value.modules, buf)
        FfiConverterMapStringString.write(value.meta, buf)
    }
}

/*
 * Serializes FederationInfo as its id string, optional name, network and status, each through its
 * own converter. read, write and allocationSize share one fixed field order.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeFederationInfo: FfiConverterRustBuffer<FederationInfo> {
    override fun read(buf: ByteBuffer): FederationInfo {
        return FederationInfo(
            FfiConverterString.read(buf),
            FfiConverterOptionalString.read(buf),
            FfiConverterTypeNetwork.read(buf),
            FfiConverterTypeFederationStatus.read(buf),
        )
    }

    /**
     * Each term must match what the same converter emits in write, so a buffer sized from this sum
     * holds the whole record.
     */
    override fun allocationSize(value: FederationInfo) = (
            FfiConverterString.allocationSize(value.id) +
            FfiConverterOptionalString.allocationSize(value.name) +
            FfiConverterTypeNetwork.allocationSize(value.network) +
            FfiConverterTypeFederationStatus.allocationSize(value.status)
    )

    override fun write(value: FederationInfo, buf: ByteBuffer) {
        FfiConverterString.write(value.id, buf)
        FfiConverterOptionalString.write(value.name, buf)
        FfiConverterTypeNetwork.write(value.network, buf)
        FfiConverterTypeFederationStatus.write(value.status, buf)
    }
}

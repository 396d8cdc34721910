/*
 * Serializes an OnchainReceiveHandle as its address string followed by its operation, using
 * FfiConverterTypeOnchainReceiveOperation for the latter.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeOnchainReceiveHandle: FfiConverterRustBuffer<OnchainReceiveHandle> {
    override fun read(buf: ByteBuffer): OnchainReceiveHandle {
        return OnchainReceiveHandle(
            address = FfiConverterString.read(buf),
            operation = FfiConverterTypeOnchainReceiveOperation.read(buf),
        )
    }

    /**
     * The address term is an upper bound, so the allocation may exceed the bytes that write
     * produces.
     */
    override fun allocationSize(value: OnchainReceiveHandle) = (
            FfiConverterString.allocationSize(value.address) +
            FfiConverterTypeOnchainReceiveOperation.allocationSize(value.operation)
    )

    override fun write(value: OnchainReceiveHandle, buf: ByteBuffer) {
        FfiConverterString.write(value.address, buf)
        FfiConverterTypeOnchainReceiveOperation.write(value.operation, buf)
    }
}

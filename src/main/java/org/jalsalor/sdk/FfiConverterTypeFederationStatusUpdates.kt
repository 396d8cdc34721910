/*
 * Passes a FederationStatusUpdates across the boundary as a Handle instead of serializing its
 * contents. lower yields a cloned handle, lift wraps a received handle, and read and write move
 * that handle as one Long.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

// Works with the Rust object through a Handle
// rather than a RustBuffer.
public object FfiConverterTypeFederationStatusUpdates: FfiConverter<FederationStatusUpdates, Handle> {
    override fun lower(value: FederationStatusUpdates): Handle = value.uniffiCloneHandle()
    override fun lift(value: Handle): FederationStatusUpdates =
        FederationStatusUpdates(UniffiWithHandle, value)

    override fun read(buf: ByteBuffer) = lift(buf.getLong())

    override fun allocationSize(value: FederationStatusUpdates) = 8UL

    override fun write(value: FederationStatusUpdates, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}

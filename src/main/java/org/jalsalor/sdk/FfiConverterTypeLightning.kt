package org.jalsalor.sdk

import java.nio.ByteBuffer

// Works with the Rust object through a Handle
// rather than a RustBuffer.
public object FfiConverterTypeLightning: FfiConverter<Lightning, Handle> {
    /**
     * Lowers a clone of the handle, so this Lightning object keeps its own.
     */
    override fun lower(value: Lightning): Handle = value.uniffiCloneHandle()
    override fun lift(value: Handle): Lightning =
        Lightning(UniffiWithHandle, value)

    override fun read(buf: ByteBuffer) = lift(buf.getLong())

    /**
     * A fixed 8 bytes, because only the Long handle is written.
     */
    override fun allocationSize(value: Lightning) = 8UL

    override fun write(value: Lightning, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}

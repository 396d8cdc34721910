package org.jalsalor.sdk

import java.nio.ByteBuffer

// Works with the Rust object through a Handle
// rather than a RustBuffer.
public object FfiConverterTypeInviteCode: FfiConverter<InviteCode, Handle> {
    /**
     * Lowers a clone of the handle, so this InviteCode stays usable afterwards.
     */
    override fun lower(value: InviteCode): Handle = value.uniffiCloneHandle()
    override fun lift(value: Handle): InviteCode =
        InviteCode(UniffiWithHandle, value)

    /**
     * Reads the 8-byte handle that write puts in the buffer.
     */
    override fun read(buf: ByteBuffer) = lift(buf.getLong())

    override fun allocationSize(value: InviteCode) = 8UL

    override fun write(value: InviteCode, buf: ByteBuffer) {
        buf.putLong(lower(value))
    }
}

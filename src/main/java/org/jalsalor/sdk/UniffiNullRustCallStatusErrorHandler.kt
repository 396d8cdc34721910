/*
 * Turns an error status into an internal exception for calls that declare no error type.
 */
package org.jalsalor.sdk

// For calls with no declared error type: a status of UNIFFI_CALL_ERROR is itself unexpected
object UniffiNullRustCallStatusErrorHandler : UniffiRustCallStatusErrorHandler<InternalException> {
    override fun lift(error_buf: RustBuffer.ByValue): InternalException {
        // Frees the buffer first, since nothing reads its contents.
        RustBuffer.free(error_buf)
        return InternalException("Unexpected CALL_ERROR")
    }
}

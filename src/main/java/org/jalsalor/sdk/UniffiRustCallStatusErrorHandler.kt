/*
 * Turns an error buffer into the exception type of one call.
 */
package org.jalsalor.sdk

interface UniffiRustCallStatusErrorHandler<E> {
    fun lift(error_buf: RustBuffer.ByValue): E
}

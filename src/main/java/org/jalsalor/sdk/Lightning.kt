/*
 * Exposes a native Lightning object through suspend functions: quoting an invoice, creating a
 * receive and sending a quote. Each call uses callWithHandle only to start a native future with a
 * cloned handle. uniffiRustCallAsync then polls, completes and frees that future, lifts the result
 * and maps native errors through Exception.ErrorHandler. The native object is freed after destroy
 * and the last in-flight start.
 */
package org.jalsalor.sdk

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

open class Lightning : Disposable, AutoCloseable, LightningInterface {
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    constructor(noHandle: NoHandle) {
        this.handle = 0
        this.cleanable = null
    }

    protected val handle: Long
    protected val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    private val callCounter = AtomicLong(1)

    val uniffiIsDestroyed: Boolean
        get() = wasDestroyed.get()

    override fun destroy() {
        // compareAndSet lets only the first destroy drop the object's own count; repeated destroy
        // or close calls change nothing.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    @Synchronized
    override fun close() {
        this.destroy()
    }

    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Takes a call slot with compareAndSet and retries if another thread changed the count
        // meanwhile. For example, count 1 becomes 2 for a call, destroy drops it to 1, and the
        // finally block's decrement to 0 then frees the object.
        do {
            val c = this.callCounter.get()
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // The decrement sits in finally so that a throwing block still gives back its slot.
        try {
            return block(this.uniffiCloneHandle())
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    /**
     * Holds only the handle and not the wrapper, since a nested class without inner keeps no outer
     * reference; a zero handle skips the free.
     */
    private class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            if (handle == 0.toLong()) {
                return
            }
            uniffiRustCall { status ->
                UniffiLib.uniffi_jalsalor_sdk_fn_free_lightning(handle, status)
            }
        }
    }

    fun uniffiCloneHandle(): Long {
        if (handle == 0.toLong()) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        return uniffiRustCall() { status ->
            UniffiLib.uniffi_jalsalor_sdk_fn_clone_lightning(handle, status)
        }
    }

    /**
     * The count is held only while the future is being created, not while it is awaited; the u64
     * poll family matches a result that is an object handle, which is then lifted into an LnQuote.
     */
    @Throws(Exception::class)
    override suspend fun quote(invoice: String): LnQuote =
        uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.uniffi_jalsalor_sdk_fn_method_lightning_quote(handle, FfiConverterString.lower(invoice))
            },
            { future, callback, continuation -> UniffiLib.ffi_jalsalor_sdk_rust_future_poll_u64(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_jalsalor_sdk_rust_future_complete_u64(future, continuation) },
            { future -> UniffiLib.ffi_jalsalor_sdk_rust_future_free_u64(future) },
            { FfiConverterTypeLnQuote.lift(it) },
            Exception.ErrorHandler,
        )

    /**
     * Uses the rust_buffer poll, complete and free functions because the result arrives as a
     * serialized LnReceiveHandle record, not as a handle.
     */
    @Throws(Exception::class)
    override suspend fun receive(amount: ULong, description: String): LnReceiveHandle =
        uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.uniffi_jalsalor_sdk_fn_method_lightning_receive(handle, FfiConverterULong.lower(amount), FfiConverterString.lower(description))
            },
            { future, callback, continuation -> UniffiLib.ffi_jalsalor_sdk_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_jalsalor_sdk_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.ffi_jalsalor_sdk_rust_future_free_rust_buffer(future) },
            { FfiConverterTypeLnReceiveHandle.lift(it) },
            Exception.ErrorHandler,
        )

    /**
     * The quote goes over as the handle FfiConverterTypeLnQuote lowers it to, and the u64 future
     * yields an LnSendOperation handle.
     */
    @Throws(Exception::class)
    override suspend fun send(quote: LnQuote): LnSendOperation =
        uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.uniffi_jalsalor_sdk_fn_method_lightning_send(handle, FfiConverterTypeLnQuote.lower(quote))
            },
            { future, callback, continuation -> UniffiLib.ffi_jalsalor_sdk_rust_future_poll_u64(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_jalsalor_sdk_rust_future_complete_u64(future, continuation) },
            { future -> UniffiLib.ffi_jalsalor_sdk_rust_future_free_u64(future) },
            { FfiConverterTypeLnSendOperation.lift(it) },
            Exception.ErrorHandler,
        )

    companion object
}

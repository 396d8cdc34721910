/*
 * Wraps a native ecash send operation behind a numeric handle and exposes its methods as blocking
 * or suspend Kotlin calls. The callCounter field acts as a reference count: it starts at 1 for the
 * owner, rises while each call through callWithHandle is running, and is lowered once by destroy.
 * The native free action runs only when the count reaches zero. Each method passes a cloned handle
 * to a native function and turns the result into a Kotlin value with an FFI converter. The async
 * methods also hand over the poll, complete and free functions for a native future.
 */
package org.jalsalor.sdk

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

open class EcashSendOperation : Disposable, AutoCloseable, EcashSendOperationInterface {
    /**
     * The clean action captures only the handle value, not this, so registering it does not keep
     * the wrapper reachable.
     */
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        this.cleanable =
                UniffiLib.CLEANER.register(
                        this,
                        UniffiCleanAction(handle),
                )
    }

    /**
     * The resulting object has handle 0 and no cleanable, so uniffiCloneHandle throws for it and
     * the clean action does nothing.
     */
    constructor(noHandle: NoHandle) {
        this.handle = 0
        this.cleanable = null
    }

    protected val handle: Long
    protected val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    /**
     * The initial 1 is the owner's share. For example, with one call in flight the count is 2.
     * After destroy it is 1, and when that call finishes it drops to 0, which triggers clean.
     */
    private val callCounter = AtomicLong(1)

    val uniffiIsDestroyed: Boolean
        get() = wasDestroyed.get()

    /**
     * The compareAndSet makes sure the owner's share is dropped once. Repeated destroy or close
     * calls change nothing.
     */
    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    @Synchronized
    override fun close() {
        this.destroy()
    }

    /**
     * The counter must be nonzero on entry. Once it has reached 0 the handle may already be freed,
     * so the count is never raised from 0 again.
     */
    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Refusing at Long.MAX_VALUE keeps c + 1 from wrapping to a negative count.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // The block receives a fresh clone of the handle. The raised counter keeps the stored
            // handle from being freed while that clone is made.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    // Use a static inner class instead of a closure so as not to accidentally
    // capture `this` as part of the cleanable's action.
    private class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            // Objects built with NoHandle carry 0 and own no native object to free.
            if (handle == 0.toLong()) {
                return
            }
            uniffiRustCall { status ->
                UniffiLib.uniffi_jalsalor_sdk_fn_free_ecashsendoperation(handle, status)
            }
        }
    }

    fun uniffiCloneHandle(): Long {
        if (handle == 0.toLong()) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object");
        }
        return uniffiRustCall() { status ->
            UniffiLib.uniffi_jalsalor_sdk_fn_clone_ecashsendoperation(handle, status)
        }
    }

    // Await the final state of the operation
    @Throws(Exception::class)
    override suspend fun awaitFinal() =
         uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.uniffi_jalsalor_sdk_fn_method_ecashsendoperation_await_final(
                    handle,
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_jalsalor_sdk_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_jalsalor_sdk_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.ffi_jalsalor_sdk_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterTypeEcashSendState.lift(it) },
            // Error FFI converter
            Exception.ErrorHandler,
        )


    /**
     * For the suspend methods, callWithHandle covers only the native call that creates the future.
     * The count is lowered again before the future is polled or awaited. Errors are converted
     * through Exception.ErrorHandler.
     */
    @Throws(Exception::class)
    override suspend fun details() =
         uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.uniffi_jalsalor_sdk_fn_method_ecashsendoperation_details(
                    handle,
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_jalsalor_sdk_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_jalsalor_sdk_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.ffi_jalsalor_sdk_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterTypeEcashSendDetails.lift(it) },
            // Error FFI converter
            Exception.ErrorHandler,
        )


    /**
     * This is a synchronous call. The native result buffer is converted to a String by
     * FfiConverterString.
     */
    override fun id(): String =
        FfiConverterString.lift(
    callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_jalsalor_sdk_fn_method_ecashsendoperation_id(
        it, _status)
}
    })
        

    /**
     * The future type here is void, so the lift function simply returns Unit.
     */
    @Throws(Exception::class)
    override suspend fun requestCancel() =
         uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.uniffi_jalsalor_sdk_fn_method_ecashsendoperation_request_cancel(
                    handle,
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_jalsalor_sdk_rust_future_poll_void(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_jalsalor_sdk_rust_future_complete_void(future, continuation) },
            { future -> UniffiLib.ffi_jalsalor_sdk_rust_future_free_void(future) },
            // lift function
            { Unit },
            // Error FFI converter
            Exception.ErrorHandler,
        )


    /**
     * This uses the same rust_buffer future functions and EcashSendState converter as awaitFinal.
     * The only difference is the native method it calls.
     */
    @Throws(Exception::class)
    override suspend fun state() =
         uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.uniffi_jalsalor_sdk_fn_method_ecashsendoperation_state(
                    handle,
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_jalsalor_sdk_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_jalsalor_sdk_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.ffi_jalsalor_sdk_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterTypeEcashSendState.lift(it) },
            // Error FFI converter
            Exception.ErrorHandler,
        )


    /**
     * This is a synchronous call. Its raw result is converted into an EcashSendOperationUpdates by
     * FfiConverterTypeEcashSendOperationUpdates.
     */
    override fun updates(): EcashSendOperationUpdates =
        FfiConverterTypeEcashSendOperationUpdates.lift(
    callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_jalsalor_sdk_fn_method_ecashsendoperation_updates(
        it, _status)
}
    })


    companion object

}

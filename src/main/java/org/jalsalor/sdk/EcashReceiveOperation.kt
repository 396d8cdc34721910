package org.jalsalor.sdk

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Wraps a native handle shared with Rust. callCounter keeps the handle alive until destroy() has
 * run and every call in flight has returned.
 */
open class EcashReceiveOperation : Disposable, AutoCloseable, EcashReceiveOperationInterface {
    protected val handle: Long
    protected val cleanable: UniffiCleaner.Cleanable?

    // Set once the object has been destroyed
    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    // Counts calls in flight plus one for the owner, so the handle outlives running calls
    private val callCounter: AtomicLong = AtomicLong(1)

    /**
     * The cleaner frees the handle either when the counter reaches zero or once this object
     * becomes unreachable without destroy().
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
     * Create a placeholder instance without a handle; nothing is registered for
     * cleanup.
     */
    constructor(noHandle: NoHandle) {
        // A handle of 0 marks a placeholder. The clean action and uniffiCloneHandle both test for
        // it.
        this.handle = 0L
        this.cleanable = null
    }

    /**
     * Becomes true as soon as destroy() runs, even while earlier calls are still using the handle.
     */
    val uniffiIsDestroyed: Boolean
        get() {
            return wasDestroyed.get()
        }

    override fun destroy() {
        // Only allow a single call to this method.
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    /**
     * destroy() already ignores repeated calls, so close() is safe to call more than once.
     */
    @Synchronized
    override fun close() {
        this.destroy()
    }

    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            val c = this.callCounter.get()
            // Zero means destroy() has run and no calls remain, so the handle may already be
            // freed.
            if (c == 0L) {
                throw IllegalStateException("${this::class.simpleName} object has already been destroyed")
            }
            // Refuse rather than wrap to a negative count, which would break the zero test.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this::class.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // The block gets a cloned handle, not this.handle, so the callee holds its own
            // reference.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                // If destroy() ran during this call, the last call to finish frees the handle.
                cleanable?.clean()
            }
        }
    }

    // Use a static inner class instead of a closure so as not to accidentally
    // capture `this` as part of the cleanable's action.
    private class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            if (handle == 0.toLong()) {
                // Fake object created with `NoHandle`, don't try to free.
                return;
            }
            uniffiRustCall() { status ->
                UniffiLib.uniffi_jalsalor_sdk_fn_free_ecashreceiveoperation(handle, status)
            }
        }
    }

    /**
     * Clone the native handle of this object through the FFI clone function, so that a
     * call into Rust gets its own reference.
     */
    fun uniffiCloneHandle(): Long {
        // Objects created with `NoHandle` have nothing to clone.
        if (handle == 0L) {
            // A placeholder has no native object, so there is no handle to clone.
            throw InternalException("uniffiCloneHandle() called on NoHandle object");
        }
        return uniffiRustCall() { status ->
                UniffiLib.uniffi_jalsalor_sdk_fn_clone_ecashreceiveoperation(handle, status)
        }
    }





    @Throws(Exception::class) override suspend fun `awaitFinal`(): EcashReceiveState {
        // callWithHandle only covers creating the future. The count drops before the future is
        // polled, and the future keeps the cloned reference.
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.uniffi_jalsalor_sdk_fn_method_ecashreceiveoperation_await_final(
                    ptr = handle,
                )
        }

        ,
    { future, callback, continuation -> UniffiLib.ffi_jalsalor_sdk_rust_future_poll_rust_buffer(future, callback, continuation) },
    { future, continuation -> UniffiLib.ffi_jalsalor_sdk_rust_future_complete_rust_buffer(future, continuation) },
    { future -> UniffiLib.ffi_jalsalor_sdk_rust_future_free_rust_buffer(future) },
    { future -> FfiConverterTypeEcashReceiveState.lift(future) },
    // Error FFI converter
        Exception.ErrorHandler,
    )
    }
        
    @Throws(Exception::class) override suspend fun `details`(): EcashReceiveDetails {
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.uniffi_jalsalor_sdk_fn_method_ecashreceiveoperation_details(
                    ptr = handle,
                )
        }

        ,
    { future, callback, continuation -> UniffiLib.ffi_jalsalor_sdk_rust_future_poll_rust_buffer(future, callback, continuation) },
    { future, continuation -> UniffiLib.ffi_jalsalor_sdk_rust_future_complete_rust_buffer(future, continuation) },
    { future -> UniffiLib.ffi_jalsalor_sdk_rust_future_free_rust_buffer(future) },
    { future -> FfiConverterTypeEcashReceiveDetails.lift(future) },
    // Error FFI converter
        Exception.ErrorHandler,
    )
    }
        
    /**
     * Runs synchronously, unlike the suspend methods.
     */
    override fun `id`(): String {
        return FfiConverterString.lift(
        callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_jalsalor_sdk_fn_method_ecashreceiveoperation_id(
        it, _status)
}
    }
    )
    }
        
    @Throws(Exception::class) override suspend fun `state`(): EcashReceiveState {
        return uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.uniffi_jalsalor_sdk_fn_method_ecashreceiveoperation_state(
                    ptr = handle,
                )
        }

        ,
    { future, callback, continuation -> UniffiLib.ffi_jalsalor_sdk_rust_future_poll_rust_buffer(future, callback, continuation) },
    { future, continuation -> UniffiLib.ffi_jalsalor_sdk_rust_future_complete_rust_buffer(future, continuation) },
    { future -> UniffiLib.ffi_jalsalor_sdk_rust_future_free_rust_buffer(future) },
    { future -> FfiConverterTypeEcashReceiveState.lift(future) },
    // Error FFI converter
        Exception.ErrorHandler,
    )
    }
        
    /**
     * Lifts the returned handle into a new object with its own lifetime.
     */
    override fun `updates`(): EcashReceiveOperationUpdates {
        return FfiConverterTypeEcashReceiveOperationUpdates.lift(
        callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_jalsalor_sdk_fn_method_ecashreceiveoperation_updates(
        it, _status)
}
    }
    )
    }
        
    


    companion object
}

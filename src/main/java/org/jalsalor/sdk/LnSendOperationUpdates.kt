package org.jalsalor.sdk

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

public class LnSendOperationUpdates : Disposable, AutoCloseable, LnSendOperationUpdatesInterface {

    /**
     * @suppress
     * Wraps the given Rust object handle and registers it to be freed when this object is cleaned.
     */
    @Suppress("UNUSED_PARAMETER")
    public constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // The cleaner also frees the handle if destroy or close is never called.
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    /**
     * @suppress
     * This constructor can be used to instantiate a fake object. Any
     * attempt to actually use an object constructed this way will fail as there is no connected
     * Rust object.
     */
    public constructor(noHandle: NoHandle) {
        this.handle = 0
        this.cleanable = null
    }
    protected val handle: Long
    protected val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    /**
     * Starts at 1 to count the object's own reference; each in-flight call adds one. Freeing
     * happens only when it reaches 0, e.g. 1 → 2 (call starts) → 1 (destroy mid-call) → 0 (call
     * ends, clean runs).
     */
    private val callCounter: AtomicLong = AtomicLong(1)

    override fun destroy() {
        // Only allow a single call to this method.
        // TODO: maybe we should log a warning if called more than once?
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement aligns with the AtomicLong initializer in our constructor.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Cleanable is null for NoHandle objects, so nothing is freed for them.
                cleanable?.clean()
            }
        }
    }

    @Synchronized
    override fun close() {
        this.destroy()
    }

    public val uniffiIsDestroyed: Boolean
        get() = this.wasDestroyed.get()

    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        // Check and increment the callCounter atomically
        this.callCounter.updateAndGet {
            when (it) {
                // Zero means the handle was already released, so no new call may start.
                0L -> throw IllegalStateException("${this::class.java.simpleName} object has already been destroyed")
                Long.MAX_VALUE -> throw IllegalStateException("${this::class.java.simpleName} call counter would overflow")
                else -> it + 1L
            }
        }
        try {
            // The block receives a freshly cloned handle, not the stored one.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement matches the increment above
            if (this.callCounter.decrementAndGet() == 0L) {
                // If destroy ran during this call, the last call to finish performs the free.
                cleanable?.clean()
            }
        }
    }

    private class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            if (handle == 0.toLong()) {
                // Fake object created with `NoHandle`, nothing to free.
                return
            }
            
            uniffiRustCall() { status ->
                UniffiLib.uniffi_jalsalor_sdk_fn_free_lnsendoperationupdates(handle, status)
            }
        }
    }


    fun uniffiCloneHandle(): Long {
        // Handle 0 marks a NoHandle object, so any real use fails here.
        if (handle == 0.toLong()) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object");
        }
        return uniffiRustCall() { status ->
            UniffiLib.uniffi_jalsalor_sdk_fn_clone_lnsendoperationupdates(handle, status)
        }
    }

    
    @Throws(Exception::class) override suspend fun `next`(): LnSendState? {
        return uniffiRustCallAsync(
            callWithHandle { uniffiHandle ->
                UniffiLib.uniffi_jalsalor_sdk_fn_method_lnsendoperationupdates_next(
                    uniffiHandle,
                )
            },
            { future, callback, continuation -> UniffiLib.ffi_jalsalor_sdk_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_jalsalor_sdk_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.ffi_jalsalor_sdk_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterOptionalTypeLnSendState.lift(it) },
            // Error handler
            Exception.ErrorHandler,
        )
    }
    

    

    public companion object
}

package org.jalsalor.sdk

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Wraps a handle to an object on the Rust side. The handle is freed once destroy or close has run
 * and no call is still in flight. If neither runs, the cleaner frees it when this object becomes
 * unreachable.
 */
open class Meta : Disposable, AutoCloseable, MetaInterface {

    protected val handle: Long
    protected val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    /**
     * Starts at 1 for the object's own reference, and each running call adds one. Reaching 0 frees
     * the handle. For example, destroy during a call takes 2 to 1, and the end of that call takes
     * 1 to 0.
     */
    private val callCounter: AtomicLong = AtomicLong(1)

    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    /**
     * This constructor can be used to instantiate a fake object. Any
     * attempt to actually use an object constructed this way will fail as there is no
     * connected Rust object.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(noHandle: NoHandle) {
        // A zero handle marks an object with no Rust counterpart, so cloning it throws and the
        // clean action skips it.
        this.handle = 0
        this.cleanable = null
    }

    val uniffiIsDestroyed: Boolean
        get() {
            return wasDestroyed.get()
        }

    override fun destroy() {
        // Only allow a single call to this method.
        // TODO: maybe we should log a warning if called more than once?
        if (this.wasDestroyed.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    /**
     * Repeated calls have no further effect, because only the first drops the initial count.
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
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Refuses to increment past Long.MAX_VALUE rather than wrap to a negative count.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // Each call receives its own clone of the handle rather than this.handle itself.
            return block(this.uniffiCloneHandle())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    // Make a new handle that's a clone of this.handle, adding a new reference to whatever
    // Rust data structure that points to.
    // This is needed so that objects can safely live in multiple locations, each of which
    // independently think they should drop their reference when they're dropped.
    //
    // This can fail, for example if handle is NoHandle.
    fun uniffiCloneHandle(): Long {
        if (handle == 0L) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object");
        }
        val status = UniffiRustCallStatus()
        val clonedHandle = UniffiLib.uniffi_jalsalor_sdk_fn_clone_meta(handle, status)
        uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        return clonedHandle
    }

    @Throws(Exception::class)
    override suspend fun all(): Map<String, String> {
        // The counter is released as soon as the future is returned, not when it completes, so the
        // future works from the cloned handle.
        return uniffiRustCallAsync(
            callWithHandle {
    UniffiLib.uniffi_jalsalor_sdk_fn_method_meta_all(
        it
    )
}
,
            { future, callback, continuation -> UniffiLib.ffi_jalsalor_sdk_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_jalsalor_sdk_rust_future_complete_rust_buffer(future, continuation) },
            {future -> UniffiLib.ffi_jalsalor_sdk_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterMapStringString.lift(it) },
            
            // Error FFI converter
            Exception.ErrorHandler,
        )
    }
    
    

    override fun configMetadata(): Map<String, String> =
        FfiConverterMapStringString.lift(
    callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_jalsalor_sdk_fn_method_meta_config_metadata(
        it,  _status)
}
}
        )
    
    

    @Throws(Exception::class)
    override suspend fun consensusMetadata(): ConsensusMetadata? {
        return uniffiRustCallAsync(
            callWithHandle {
    UniffiLib.uniffi_jalsalor_sdk_fn_method_meta_consensus_metadata(
        it
    )
}
,
            { future, callback, continuation -> UniffiLib.ffi_jalsalor_sdk_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_jalsalor_sdk_rust_future_complete_rust_buffer(future, continuation) },
            {future -> UniffiLib.ffi_jalsalor_sdk_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterOptionalTypeConsensusMetadata.lift(it) },
            
            // Error FFI converter
            Exception.ErrorHandler,
        )
    }
    
    

    @Throws(Exception::class)
    override suspend fun get(`key`: String): String? {
        return uniffiRustCallAsync(
            callWithHandle {
    UniffiLib.uniffi_jalsalor_sdk_fn_method_meta_get(
        it,
        FfiConverterString.lower(`key`)
    )
}
,
            { future, callback, continuation -> UniffiLib.ffi_jalsalor_sdk_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_jalsalor_sdk_rust_future_complete_rust_buffer(future, continuation) },
            {future -> UniffiLib.ffi_jalsalor_sdk_rust_future_free_rust_buffer(future) },
            // lift function
            { FfiConverterOptionalString.lift(it) },
            
            // Error FFI converter
            Exception.ErrorHandler,
        )
    }
    
    
    companion object

    /**
     * Holds only the raw handle, not the Meta, so the cleaner registration does not keep the
     * object reachable.
     */
    private class UniffiCleanAction(
        private val handle: Long,
    ) : Runnable {
        override fun run() {
            if (handle == 0.toLong()) {
                // Fake object created with `NoHandle`, don't try to free.
                return;
            }
            val status = UniffiRustCallStatus()
            UniffiLib.uniffi_jalsalor_sdk_fn_free_meta(handle, status)
            uniffiCheckCallStatus(UniffiNullRustCallStatusErrorHandler, status)
        }
    }
    
}

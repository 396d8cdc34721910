/*
 * Wraps one native SDK object, identified by a Long handle, and exposes its operations as Kotlin
 * calls. A counter that starts at 1 keeps the handle from being freed while a call uses it.
 * destroy removes the object's own unit of that count, and whichever decrement reaches zero runs
 * the registered UniffiCleanAction, which frees the native object. Each method gets a cloned
 * handle through callWithHandle, converts its arguments with an FfiConverter, calls the matching
 * UniffiLib function and converts the result back. Suspend methods instead pass the returned
 * native future to uniffiRustCallAsync. Any call made once the count has reached zero throws
 * IllegalStateException.
 */
package org.jalsalor.sdk

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * The type implements both Disposable and AutoCloseable, so destroy, close and a use block all end
 * in the same single release of the counter.
 */
open class Sdk: Disposable, AutoCloseable, SdkInterface
 {

    @Suppress("UNUSED_PARAMETER")
    /**
     * @suppress
     */
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }
    
    @Suppress("UNUSED_PARAMETER")
    /**
     * @suppress
     */
    constructor(noHandle: NoHandle) {
        this.handle = 0
        this.cleanable = null
    }

    protected val handle: Long
    protected val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed = AtomicBoolean(false)
    // Counts the object's own reference plus the calls in flight. For example, it is 2 during one
    // call; destroy drops it to 1, and the end of that call drops it to 0 and frees the handle.
    private val callCounter = AtomicLong(1L)

    val `uniffiIsDestroyed`: Boolean
        get() = wasDestroyed.get()

    // The compareAndSet lets only the first caller decrement, so repeated destroy or close calls
    // cannot push the counter below the calls still running.
    override fun destroy() {
        // Only allow a single call to this method.
        if (this.`wasDestroyed`.compareAndSet(false, true)) {
            // This decrement always matches the initial count of 1 given at creation time.
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    // destroy is already guarded by its compareAndSet, so the lock only serialises close calls on
    // this object.
    @Synchronized
    override fun close() {
        destroy()
    }

    /**
     * @suppress
     *
     * Note: To be used only from generated code!
     */
    internal inline fun <R> `callWithHandle`(block: (handle: Long) -> R): R {
        // Check and increment the call counter, to keep the object alive.
        // This needs a compare-and-set retry loop in case of concurrent updates.
        do {
            // The value is read and then incremented with compareAndSet, so a destroy that lands
            // between these steps makes the CAS fail and the loop re-checks for zero.
            val c = this.callCounter.get()
            // Zero means destroy has run and every call has finished, so the handle may already be
            // freed and must not be cloned.
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            // Adding 1 to Long.MAX_VALUE would wrap to a negative count, which would break the
            // zero test.
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        // Now we can safely do the method call without the handle being freed concurrently.
        try {
            // Each call gets a fresh clone from uniffi_jalsalor_sdk_fn_clone_sdk. The object's own
            // handle is never passed to a method.
            return block(this.`uniffiCloneHandle`())
        } finally {
            // This decrement always matches the increment we performed above.
            if (this.callCounter.decrementAndGet() == 0L) {
                // Reached when destroy ran while this call was still in flight: the last call to
                // finish frees the handle.
                cleanable?.clean()
            }
        }
    }

    // Asks the native side for a fresh handle to the same object, so the stored handle itself
    // never leaves this class.
    fun `uniffiCloneHandle`(): Long {
        if (handle == 0.toLong()) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object");
        }
        return uniffiRustCall() { status ->
    UniffiLib.uniffi_jalsalor_sdk_fn_clone_sdk(handle, status)
}
    }

    // The counter covers only the start of the native call that returns a future; it is released
    // before uniffiRustCallAsync awaits. The rust_buffer poll, complete and free functions match a
    // result that is lifted from a serialised buffer.
    @Throws(Exception::class)
    override suspend fun `recover`(`invite`: InviteCode): RecoveryHandle {
        return uniffiRustCallAsync(
        callWithHandle {
    UniffiLib.uniffi_jalsalor_sdk_fn_method_sdk_recover(
        it,
        FfiConverterTypeInviteCode.lower(`invite`),
        
    )
},
        { future, callback, continuation -> UniffiLib.ffi_jalsalor_sdk_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_jalsalor_sdk_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.ffi_jalsalor_sdk_rust_future_free_rust_buffer(future) },
        // lift function
        { FfiConverterTypeRecoveryHandle.lift(it) },
        // Error FFI converter
        Exception.ErrorHandler,
        
    )
    }
    
    // The result is lifted as an optional, so an id the native side does not know gives null
    // rather than an error.
    @Throws(Exception::class)
    override suspend fun `recoveryStatus`(`id`: kotlin.String): RecoveryState? {
        return uniffiRustCallAsync(
        callWithHandle {
    UniffiLib.uniffi_jalsalor_sdk_fn_method_sdk_recovery_status(
        it,
        FfiConverterString.lower(`id`),
        
    )
},
        { future, callback, continuation -> UniffiLib.ffi_jalsalor_sdk_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_jalsalor_sdk_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.ffi_jalsalor_sdk_rust_future_free_rust_buffer(future) },
        // lift function
        { FfiConverterOptionalTypeRecoveryState.lift(it) },
        // Error FFI converter
        Exception.ErrorHandler,
        
    )
    }
    
    // Same async pattern as recover, but keyed by a string id instead of an invite code.
    @Throws(Exception::class)
    override suspend fun `resumeRecovery`(`id`: kotlin.String): RecoveryHandle {
        return uniffiRustCallAsync(
        callWithHandle {
    UniffiLib.uniffi_jalsalor_sdk_fn_method_sdk_resume_recovery(
        it,
        FfiConverterString.lower(`id`),
        
    )
},
        { future, callback, continuation -> UniffiLib.ffi_jalsalor_sdk_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_jalsalor_sdk_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.ffi_jalsalor_sdk_rust_future_free_rust_buffer(future) },
        // lift function
        { FfiConverterTypeRecoveryHandle.lift(it) },
        // Error FFI converter
        Exception.ErrorHandler,
        
    )
    }
    
    // This call is synchronous; uniffiRustCallWithError(Exception) turns an error status into an
    // Exception before FfiConverterOptionalTypeFederation lifts the result, which may be null.
    @Throws(Exception::class)
    override fun `federation`(`id`: kotlin.String): Federation? {
            return FfiConverterOptionalTypeFederation.lift(
    callWithHandle {
    uniffiRustCallWithError(Exception) { _status ->
    UniffiLib.uniffi_jalsalor_sdk_fn_method_sdk_federation(
        it,
        FfiConverterString.lower(`id`),_status)
}
    }
    )
    }
    
    // Like federation: a synchronous call that returns null for an absent status and throws
    // Exception on an error status.
    @Throws(Exception::class)
    override fun `federationStatus`(`id`: kotlin.String): FederationStatus? {
            return FfiConverterOptionalTypeFederationStatus.lift(
    callWithHandle {
    uniffiRustCallWithError(Exception) { _status ->
    UniffiLib.uniffi_jalsalor_sdk_fn_method_sdk_federation_status(
        it,
        FfiConverterString.lower(`id`),_status)
}
    }
    )
    }
    
    
    // Uses uniffiRustCall with no error type and declares no @Throws, unlike the id-based lookups.
    override fun `federations`(): List<Federation> {
            return FfiConverterSequenceTypeFederation.lift(
    callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_jalsalor_sdk_fn_method_sdk_federations(
        it,_status)
}
    }
    )
    }
    
    // Uses the void future functions and lifts the result to Unit.
    @Throws(Exception::class)
    override suspend fun `closeFederation`(`id`: kotlin.String) {
        return uniffiRustCallAsync(
        callWithHandle {
    UniffiLib.uniffi_jalsalor_sdk_fn_method_sdk_close_federation(
        it,
        FfiConverterString.lower(`id`),
        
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
    }
    
    
    // A synchronous call whose result is lifted straight into a Mnemonic through its converter.
    override fun `exportMnemonic`(): Mnemonic {
            return FfiConverterTypeMnemonic.lift(
    callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_jalsalor_sdk_fn_method_sdk_export_mnemonic(
        it,_status)
}
    }
    )
    }
    
    
    // Returns a FederationStatusUpdates lifted from a synchronous call.
    override fun `federationStatusUpdates`(): FederationStatusUpdates {
            return FfiConverterTypeFederationStatusUpdates.lift(
    callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_jalsalor_sdk_fn_method_sdk_federation_status_updates(
        it,_status)
}
    }
    )
    }
    
    // Same void-future pattern as closeFederation.
    @Throws(Exception::class)
    override suspend fun `forgetFederation`(`id`: kotlin.String) {
        return uniffiRustCallAsync(
        callWithHandle {
    UniffiLib.uniffi_jalsalor_sdk_fn_method_sdk_forget_federation(
        it,
        FfiConverterString.lower(`id`),
        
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
    }
    
    // Uses the u64 future functions: the completed value is a u64 that FfiConverterTypeFederation
    // lifts into a Federation.
    @Throws(Exception::class)
    override suspend fun `join`(`invite`: InviteCode): Federation {
        return uniffiRustCallAsync(
        callWithHandle {
    UniffiLib.uniffi_jalsalor_sdk_fn_method_sdk_join(
        it,
        FfiConverterTypeInviteCode.lower(`invite`),
        
    )
},
        { future, callback, continuation -> UniffiLib.ffi_jalsalor_sdk_rust_future_poll_u64(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_jalsalor_sdk_rust_future_complete_u64(future, continuation) },
        { future -> UniffiLib.ffi_jalsalor_sdk_rust_future_free_u64(future) },
        // lift function
        { FfiConverterTypeFederation.lift(it) },
        // Error FFI converter
        Exception.ErrorHandler,
        
    )
    }
    
    // Same buffer-based future as recover, lifted into a FederationPreview.
    @Throws(Exception::class)
    override suspend fun `preview`(`invite`: InviteCode): FederationPreview {
        return uniffiRustCallAsync(
        callWithHandle {
    UniffiLib.uniffi_jalsalor_sdk_fn_method_sdk_preview(
        it,
        FfiConverterTypeInviteCode.lower(`invite`),
        
    )
},
        { future, callback, continuation -> UniffiLib.ffi_jalsalor_sdk_rust_future_poll_rust_buffer(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_jalsalor_sdk_rust_future_complete_rust_buffer(future, continuation) },
        { future -> UniffiLib.ffi_jalsalor_sdk_rust_future_free_rust_buffer(future) },
        // lift function
        { FfiConverterTypeFederationPreview.lift(it) },
        // Error FFI converter
        Exception.ErrorHandler,
        
    )
    }
    
    // Uses u64 futures like join, because the result is a Federation.
    @Throws(Exception::class)
    override suspend fun `reopenFederation`(`id`: kotlin.String): Federation {
        return uniffiRustCallAsync(
        callWithHandle {
    UniffiLib.uniffi_jalsalor_sdk_fn_method_sdk_reopen_federation(
        it,
        FfiConverterString.lower(`id`),
        
    )
},
        { future, callback, continuation -> UniffiLib.ffi_jalsalor_sdk_rust_future_poll_u64(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_jalsalor_sdk_rust_future_complete_u64(future, continuation) },
        { future -> UniffiLib.ffi_jalsalor_sdk_rust_future_free_u64(future) },
        // lift function
        { FfiConverterTypeFederation.lift(it) },
        // Error FFI converter
        Exception.ErrorHandler,
        
    )
    }
    
    // Awaits the native shutdown only; it does not call destroy, so the counter and the handle
    // stay as they were.
    @Throws(Exception::class)
    override suspend fun `shutdown`() {
        return uniffiRustCallAsync(
        callWithHandle {
    UniffiLib.uniffi_jalsalor_sdk_fn_method_sdk_shutdown(
        it,
        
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
    }
    
    
    // Lifts a sequence of FederationInfo, whereas federations lifts Federation objects.
    override fun `storedFederations`(): List<FederationInfo> {
            return FfiConverterSequenceTypeFederationInfo.lift(
    callWithHandle {
    uniffiRustCall() { _status ->
    UniffiLib.uniffi_jalsalor_sdk_fn_method_sdk_stored_federations(
        it,_status)
}
    }
    )
    }
    

    companion object

    // As a nested, non-inner class it holds only the handle and no reference to the Sdk.
    private class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            // A 0 handle is never passed to uniffi_jalsalor_sdk_fn_free_sdk.
            if (handle == 0.toLong()) {
                // Fake object created with `NoHandle`, don't try to free.
                return;
            }
            // Frees the native object via uniffiRustCall, which passes a status for the native
            // side to report into.
            uniffiRustCall { status ->
                UniffiLib.uniffi_jalsalor_sdk_fn_free_sdk(handle, status)
            }
        }
    }

}

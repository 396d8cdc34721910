/*
 * Wraps a native federation object identified by a Long handle. Each method enters through
 * callWithHandle, which counts the call, passes a handle from uniffiCloneHandle to a UniffiLib
 * function and then releases the count; an FfiConverter lifts the native result. Suspend methods
 * hand the native future to uniffiRustCallAsync together with matching poll, complete and free
 * functions. callCounter starts at 1 for the object's own reference, and destroy drops that
 * reference once. Whichever decrement reaches zero runs the cleanable, whose UniffiCleanAction
 * frees the handle.
 */
package org.jalsalor.sdk

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

open class Federation : Disposable, AutoCloseable, FederationInterface {
    /**
     * Takes ownership of handle and registers a UniffiCleanAction for it with UniffiLib.CLEANER;
     * the UniffiWithHandle argument only selects this overload.
     */
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    /**
     * Builds an object with no native handle: handle is 0 and there is no cleanable, so
     * uniffiCloneHandle throws InternalException, and so does every method that goes through
     * callWithHandle.
     */
    constructor(noHandle: NoHandle) {
        this.handle = 0
        this.cleanable = null
    }

    protected val handle: Long
    protected val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    /**
     * One unit belongs to the object itself until destroy runs, and each running callWithHandle
     * adds one more. Zero means the handle has been cleaned and no call may start.
     */
    private val callCounter = AtomicLong(1)

    /**
     * Reports only that destroy or close ran; the handle may still be live while calls in progress
     * hold the counter above zero.
     */
    val uniffiIsDestroyed: Boolean
        get() = wasDestroyed.get()

    /**
     * compareAndSet lets only the first destroy or close drop the object's own unit, so later
     * calls do nothing. Example: with two calls in flight the counter goes from 3 to 2, and the
     * last call's finally block takes it to 0 and cleans.
     */
    override fun destroy() {
        if (this.wasDestroyed.compareAndSet(false, true)) {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    /**
     * Delegates to destroy so that use blocks release the handle; destroy is already atomic on its
     * own.
     */
    @Synchronized
    override fun close() {
        this.destroy()
    }

    /**
     * The loop retries compareAndSet until it raises a counter value it has just checked, so no
     * call can start after the counter reached zero. The counter is released in finally even if
     * the block or the clone throws. If destroy happened meanwhile, that release cleans the
     * handle.
     */
    internal inline fun <R> callWithHandle(block: (handle: Long) -> R): R {
        do {
            val c = this.callCounter.get()
            if (c == 0L) {
                throw IllegalStateException("${this.javaClass.simpleName} object has already been destroyed")
            }
            if (c == Long.MAX_VALUE) {
                throw IllegalStateException("${this.javaClass.simpleName} call counter would overflow")
            }
        } while (! this.callCounter.compareAndSet(c, c + 1L))
        try {
            return block(this.uniffiCloneHandle())
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    /**
     * A zero handle is skipped rather than passed to the native free function.
     */
    private class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            if (handle == 0.toLong()) {
                return
            }
            uniffiRustCall { status ->
                UniffiLib.uniffi_jalsalor_sdk_fn_free_federation(handle, status)
            }
        }
    }

    /**
     * Methods and converters pass the result of the native clone function to native code, never
     * the stored handle itself; a NoHandle object has nothing to clone.
     */
    fun uniffiCloneHandle(): Long {
        if (handle == 0.toLong()) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        return uniffiRustCall() { status ->
            UniffiLib.uniffi_jalsalor_sdk_fn_clone_federation(handle, status)
        }
    }

    /**
     * callWithHandle covers only the native call that creates the future, so the counter is
     * released before uniffiRustCallAsync polls it. The RustBuffer result is lifted by
     * FfiConverterTypeActivityPage, and failures go to Exception.ErrorHandler.
     */
    @Throws(Exception::class)
    override suspend fun activity(cursor: String?, limit: UShort): ActivityPage =
        uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.uniffi_jalsalor_sdk_fn_method_federation_activity(handle, FfiConverterOptionalTypeCursor.lower(cursor), FfiConverterUShort.lower(limit))
            },
            { future, callback, continuation -> UniffiLib.ffi_jalsalor_sdk_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_jalsalor_sdk_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.ffi_jalsalor_sdk_rust_future_free_rust_buffer(future) },
            { FfiConverterTypeActivityPage.lift(it) },
            Exception.ErrorHandler,
        )

    /**
     * Follows the same async path as activity, but the future yields a u64 that FfiConverterULong
     * lifts into the balance.
     */
    @Throws(Exception::class)
    override suspend fun balance(): ULong =
        uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.uniffi_jalsalor_sdk_fn_method_federation_balance(handle)
            },
            { future, callback, continuation -> UniffiLib.ffi_jalsalor_sdk_rust_future_poll_u64(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_jalsalor_sdk_rust_future_complete_u64(future, continuation) },
            { future -> UniffiLib.ffi_jalsalor_sdk_rust_future_free_u64(future) },
            { FfiConverterULong.lift(it) },
            Exception.ErrorHandler,
        )

    /**
     * Synchronous accessors call uniffiRustCall inside callWithHandle and lift the raw return;
     * here the returned Long becomes a new BalanceUpdates object.
     */
    override fun balanceUpdates(): BalanceUpdates =
        FfiConverterTypeBalanceUpdates.lift(callWithHandle {
            uniffiRustCall { status -> UniffiLib.uniffi_jalsalor_sdk_fn_method_federation_balance_updates(it, status) }
        })

    override fun capabilities(): List<OperationKind> =
        FfiConverterSequenceTypeOperationKind.lift(callWithHandle {
            uniffiRustCall { status -> UniffiLib.uniffi_jalsalor_sdk_fn_method_federation_capabilities(it, status) }
        })

    override fun ecash(): Ecash? =
        FfiConverterOptionalTypeEcash.lift(callWithHandle {
            uniffiRustCall { status -> UniffiLib.uniffi_jalsalor_sdk_fn_method_federation_ecash(it, status) }
        })

    override fun id(): String =
        FfiConverterString.lift(callWithHandle {
            uniffiRustCall { status -> UniffiLib.uniffi_jalsalor_sdk_fn_method_federation_id(it, status) }
        })

    override fun inviteCode(): InviteCode =
        FfiConverterTypeInviteCode.lift(callWithHandle {
            uniffiRustCall { status -> UniffiLib.uniffi_jalsalor_sdk_fn_method_federation_invite_code(it, status) }
        })

    override fun lightning(): Lightning? =
        FfiConverterOptionalTypeLightning.lift(callWithHandle {
            uniffiRustCall { status -> UniffiLib.uniffi_jalsalor_sdk_fn_method_federation_lightning(it, status) }
        })

    override fun meta(): Meta =
        FfiConverterTypeMeta.lift(callWithHandle {
            uniffiRustCall { status -> UniffiLib.uniffi_jalsalor_sdk_fn_method_federation_meta(it, status) }
        })

    override fun name(): String? =
        FfiConverterOptionalString.lift(callWithHandle {
            uniffiRustCall { status -> UniffiLib.uniffi_jalsalor_sdk_fn_method_federation_name(it, status) }
        })

    override fun network(): Network =
        FfiConverterTypeNetwork.lift(callWithHandle {
            uniffiRustCall { status -> UniffiLib.uniffi_jalsalor_sdk_fn_method_federation_network(it, status) }
        })

    override fun onchain(): Onchain? =
        FfiConverterOptionalTypeOnchain.lift(callWithHandle {
            uniffiRustCall { status -> UniffiLib.uniffi_jalsalor_sdk_fn_method_federation_onchain(it, status) }
        })

    @Throws(Exception::class)
    override suspend fun operation(id: String): AnyOperation? =
        uniffiRustCallAsync(
            callWithHandle { handle ->
                UniffiLib.uniffi_jalsalor_sdk_fn_method_federation_operation(handle, FfiConverterString.lower(id))
            },
            { future, callback, continuation -> UniffiLib.ffi_jalsalor_sdk_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_jalsalor_sdk_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.ffi_jalsalor_sdk_rust_future_free_rust_buffer(future) },
            { FfiConverterOptionalTypeAnyOperation.lift(it) },
            Exception.ErrorHandler,
        )

    companion object
}

/*
 * Wraps a native on-chain receive operation. id and updates are blocking reads, while awaitFinal,
 * details and state are suspend calls funnelled through the private callAsync helper. callAsync
 * starts the native future inside callWithHandle with a cloned handle and drives it with the
 * rust_buffer poll, complete and free functions, because all three results arrive as buffers; it
 * then applies the given lift. Lifetime follows callCounter, and the object returned by updates
 * has its own count, separate from this one.
 */
package org.jalsalor.sdk

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

open class OnchainReceiveOperation : Disposable, AutoCloseable, OnchainReceiveOperationInterface {
    /**
     * Adopts handle and registers UniffiCleanAction, so the native operation is freed by the
     * cleaner or at count 0.
     */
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
    /**
     * Counts the wrapper's own reference plus each call in progress; 0 means freed.
     */
    private val callCounter = AtomicLong(1)

    val uniffiIsDestroyed: Boolean
        get() = wasDestroyed.get()

    /**
     * The count drops here only once, on the first destroy; the free itself waits for running
     * calls to finish.
     */
    override fun destroy() {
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

    /**
     * A count of 0 throws before any native work, and Long.MAX_VALUE throws instead of
     * overflowing; both are IllegalStateException naming the runtime class.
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

    private class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            if (handle == 0.toLong()) {
                return
            }
            uniffiRustCall { status ->
                UniffiLib.uniffi_jalsalor_sdk_fn_free_onchainreceiveoperation(handle, status)
            }
        }
    }

    fun uniffiCloneHandle(): Long {
        if (handle == 0.toLong()) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        return uniffiRustCall() { status ->
            UniffiLib.uniffi_jalsalor_sdk_fn_clone_onchainreceiveoperation(handle, status)
        }
    }

    // Runs one future-returning method and lifts its buffer
    private suspend fun <T> callAsync(start: (Long) -> Long, lift: (RustBuffer.ByValue) -> T): T =
        uniffiRustCallAsync(
            callWithHandle(start),
            { future, callback, continuation -> UniffiLib.ffi_jalsalor_sdk_rust_future_poll_rust_buffer(future, callback, continuation) },
            { future, continuation -> UniffiLib.ffi_jalsalor_sdk_rust_future_complete_rust_buffer(future, continuation) },
            { future -> UniffiLib.ffi_jalsalor_sdk_rust_future_free_rust_buffer(future) },
            lift,
            Exception.ErrorHandler,
        )

    /**
     * Differs from state only in the native method that starts the future; both lift an
     * OnchainReceiveState from a buffer.
     */
    @Throws(Exception::class)
    override suspend fun awaitFinal(): OnchainReceiveState =
        callAsync({ UniffiLib.uniffi_jalsalor_sdk_fn_method_onchainreceiveoperation_await_final(it) }, { FfiConverterTypeOnchainReceiveState.lift(it) })

    /**
     * The buffer is lifted into an OnchainReceiveDetails record.
     */
    @Throws(Exception::class)
    override suspend fun details(): OnchainReceiveDetails =
        callAsync({ UniffiLib.uniffi_jalsalor_sdk_fn_method_onchainreceiveoperation_details(it) }, { FfiConverterTypeOnchainReceiveDetails.lift(it) })

    @Throws(Exception::class)
    override suspend fun state(): OnchainReceiveState =
        callAsync({ UniffiLib.uniffi_jalsalor_sdk_fn_method_onchainreceiveoperation_state(it) }, { FfiConverterTypeOnchainReceiveState.lift(it) })

    override fun id(): String =
        FfiConverterString.lift(callWithHandle { handle ->
            uniffiRustCall { status -> UniffiLib.uniffi_jalsalor_sdk_fn_method_onchainreceiveoperation_id(handle, status) }
        })

    /**
     * The returned OnchainReceiveOperationUpdates has its own count and close, so it must be
     * closed on its own.
     */
    override fun updates(): OnchainReceiveOperationUpdates =
        FfiConverterTypeOnchainReceiveOperationUpdates.lift(callWithHandle { handle ->
            uniffiRustCall { status -> UniffiLib.uniffi_jalsalor_sdk_fn_method_onchainreceiveoperation_updates(handle, status) }
        })

    companion object
}

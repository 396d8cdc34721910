/*
 * Wraps a native operation behind a 64-bit handle and answers queries about it: id, kind, raw
 * kind, support and optional typed views through the as* methods. Every query runs inside
 * callWithHandle, which adds a counted reference, hands a cloned handle to uniffiRustCall and
 * releases the reference afterwards. destroy or close drops the object's own reference, and
 * whichever step brings the counter to 0 frees the native operation. The registered cleaner is the
 * fallback when destroy never runs.
 */
package org.jalsalor.sdk

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

open class AnyOperation : Disposable, AutoCloseable, AnyOperationInterface {
    /**
     * Adopts a handle produced on the native side; the UniffiWithHandle parameter only selects
     * this overload.
     */
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    /**
     * No native side: handle 0 and no cleanable, so destroy frees nothing and every query throws
     * InternalException from uniffiCloneHandle.
     */
    constructor(noHandle: NoHandle) {
        this.handle = 0
        this.cleanable = null
    }

    protected val handle: Long
    protected val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    /**
     * Starts at 1 for the object's own reference; each query in flight adds 1 while it runs.
     */
    private val callCounter = AtomicLong(1)

    val uniffiIsDestroyed: Boolean
        get() = wasDestroyed.get()

    /**
     * Drops the own reference only once; e.g. if a query holds the counter at 2, this takes it to
     * 1 and the query's finally takes it to 0 and frees.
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
     * Refuses once the counter is 0 or would pass Long.MAX_VALUE, and retries the compare-and-set
     * if another thread changed the counter in between.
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
            // The block gets a fresh clone from the native side, not the stored handle, which only
            // the cleanup frees.
            return block(this.uniffiCloneHandle())
        } finally {
            if (this.callCounter.decrementAndGet() == 0L) {
                cleanable?.clean()
            }
        }
    }

    /**
     * Holds only the handle value so the cleanup keeps no reference to the object it frees.
     */
    private class UniffiCleanAction(private val handle: Long) : Runnable {
        override fun run() {
            if (handle == 0.toLong()) {
                return
            }
            uniffiRustCall { status ->
                UniffiLib.uniffi_jalsalor_sdk_fn_free_anyoperation(handle, status)
            }
        }
    }

    fun uniffiCloneHandle(): Long {
        if (handle == 0.toLong()) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        return uniffiRustCall() { status ->
            UniffiLib.uniffi_jalsalor_sdk_fn_clone_anyoperation(handle, status)
        }
    }

    /**
     * Queries lift the raw native result with the converter for their return type.
     */
    override fun id(): String =
        FfiConverterString.lift(callWithHandle {
            uniffiRustCall { status -> UniffiLib.uniffi_jalsalor_sdk_fn_method_anyoperation_id(it, status) }
        })

    override fun kind(): OperationKind =
        FfiConverterTypeOperationKind.lift(callWithHandle {
            uniffiRustCall { status -> UniffiLib.uniffi_jalsalor_sdk_fn_method_anyoperation_kind(it, status) }
        })

    override fun rawKind(): RawOperationKind =
        FfiConverterTypeRawOperationKind.lift(callWithHandle {
            uniffiRustCall { status -> UniffiLib.uniffi_jalsalor_sdk_fn_method_anyoperation_raw_kind(it, status) }
        })

    override fun support(): OperationSupport =
        FfiConverterTypeOperationSupport.lift(callWithHandle {
            uniffiRustCall { status -> UniffiLib.uniffi_jalsalor_sdk_fn_method_anyoperation_support(it, status) }
        })

    /**
     * Lifted through the optional converter, so callers must handle null.
     */
    override fun supportedKind(): OperationKind? =
        FfiConverterOptionalTypeOperationKind.lift(callWithHandle {
            uniffiRustCall { status -> UniffiLib.uniffi_jalsalor_sdk_fn_method_anyoperation_supported_kind(it, status) }
        })

    /**
     * Each as* view is optional too; check for null before use.
     */
    override fun asEcashReceive(): EcashReceiveOperation? =
        FfiConverterOptionalTypeEcashReceiveOperation.lift(callWithHandle {
            uniffiRustCall { status -> UniffiLib.uniffi_jalsalor_sdk_fn_method_anyoperation_as_ecash_receive(it, status) }
        })

    override fun asEcashSend(): EcashSendOperation? =
        FfiConverterOptionalTypeEcashSendOperation.lift(callWithHandle {
            uniffiRustCall { status -> UniffiLib.uniffi_jalsalor_sdk_fn_method_anyoperation_as_ecash_send(it, status) }
        })

    override fun asLnReceive(): LnReceiveOperation? =
        FfiConverterOptionalTypeLnReceiveOperation.lift(callWithHandle {
            uniffiRustCall { status -> UniffiLib.uniffi_jalsalor_sdk_fn_method_anyoperation_as_ln_receive(it, status) }
        })

    override fun asLnSend(): LnSendOperation? =
        FfiConverterOptionalTypeLnSendOperation.lift(callWithHandle {
            uniffiRustCall { status -> UniffiLib.uniffi_jalsalor_sdk_fn_method_anyoperation_as_ln_send(it, status) }
        })

    override fun asOnchainReceive(): OnchainReceiveOperation? =
        FfiConverterOptionalTypeOnchainReceiveOperation.lift(callWithHandle {
            uniffiRustCall { status -> UniffiLib.uniffi_jalsalor_sdk_fn_method_anyoperation_as_onchain_receive(it, status) }
        })

    override fun asOnchainSend(): OnchainSendOperation? =
        FfiConverterOptionalTypeOnchainSendOperation.lift(callWithHandle {
            uniffiRustCall { status -> UniffiLib.uniffi_jalsalor_sdk_fn_method_anyoperation_as_onchain_send(it, status) }
        })

    override fun asRecovery(): RecoveryOperation? =
        FfiConverterOptionalTypeRecoveryOperation.lift(callWithHandle {
            uniffiRustCall { status -> UniffiLib.uniffi_jalsalor_sdk_fn_method_anyoperation_as_recovery(it, status) }
        })

    companion object
}

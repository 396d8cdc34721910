/*
 * Native-backed error that is also a Kotlin exception, so native failures can be thrown and caught
 * while code(), details() and reason() are read from the native error on demand. The companion
 * ErrorHandler lifts an error buffer into an instance via FfiConverterTypeError, and the async
 * calls in this package pass it to uniffiRustCallAsync. Because this class is named Exception,
 * that name refers to it inside the package, so kotlin.Exception must be written out for the
 * standard type.
 */
package org.jalsalor.sdk

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Holds the same counted handle as the other native wrappers; after destroy, message returns empty
 * and code(), details() and reason() throw.
 */
open class Exception : kotlin.Exception, Disposable, AutoCloseable, ExceptionInterface {
    constructor(withHandle: UniffiWithHandle, handle: Long) : super() {
        this.handle = handle
        this.cleanable = UniffiLib.CLEANER.register(this, UniffiCleanAction(handle))
    }

    constructor(noHandle: NoHandle) : super() {
        this.handle = 0
        this.cleanable = null
    }

    protected val handle: Long
    protected val cleanable: UniffiCleaner.Cleanable?

    private val wasDestroyed: AtomicBoolean = AtomicBoolean(false)
    /**
     * destroy drops the initial 1; a reason() call in progress keeps the native error alive until
     * it returns.
     */
    private val callCounter = AtomicLong(1)

    val uniffiIsDestroyed: Boolean
        get() = wasDestroyed.get()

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
                UniffiLib.uniffi_jalsalor_sdk_fn_free_error(handle, status)
            }
        }
    }

    fun uniffiCloneHandle(): Long {
        if (handle == 0.toLong()) {
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        return uniffiRustCall() { status ->
            UniffiLib.uniffi_jalsalor_sdk_fn_clone_error(handle, status)
        }
    }

    // The native reason, read on demand; empty once destroyed or unreadable, so printing never throws
    override val message: String
        get() = if (uniffiIsDestroyed) "" else try { reason() } catch (e: kotlin.Exception) { "" }

    override fun code(): ErrorCode =
        FfiConverterTypeErrorCode.lift(callWithHandle {
            uniffiRustCall { status -> UniffiLib.uniffi_jalsalor_sdk_fn_method_error_code(it, status) }
        })

    /**
     * Lifted through the optional converter, so the result may be null.
     */
    override fun details(): RawErrorDetails? =
        FfiConverterOptionalTypeRawErrorDetails.lift(callWithHandle {
            uniffiRustCall { status -> UniffiLib.uniffi_jalsalor_sdk_fn_method_error_details(it, status) }
        })

    /**
     * message reads through this method, so any failure here, including IllegalStateException
     * after destroy, is swallowed there.
     */
    override fun reason(): String =
        FfiConverterString.lift(callWithHandle {
            uniffiRustCall { status -> UniffiLib.uniffi_jalsalor_sdk_fn_method_error_reason(it, status) }
        })

    /**
     * Lifts an error buffer into an Exception instance; the async calls here pass it in to turn a
     * native error status into a throwable.
     */
    companion object ErrorHandler : UniffiRustCallStatusErrorHandler<Exception> {
        override fun lift(error_buf: RustBuffer.ByValue): Exception = FfiConverterTypeError.liftFromRustBuffer(error_buf)
    }
}

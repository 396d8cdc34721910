/*
 * Wraps a native mnemonic, which generate creates fresh and fromWords builds from a word list;
 * native rejection surfaces as Exception. words returns the list through callWithHandle's counted,
 * cloned-handle path. createJalsalorSdk accepts an optional Mnemonic. The wrapper is freed
 * natively once destroy has run and no call still holds a slot.
 */
package org.jalsalor.sdk

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

open class Mnemonic : Disposable, AutoCloseable, MnemonicInterface {
    constructor(withHandle: UniffiWithHandle, handle: Long) {
        this.handle = handle
        // clean() on this registration runs the native free, reached from destroy or from the last
        // call to finish.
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
     * The 1 stands for the object itself; each words() call holds an extra slot until it returns,
     * including when it throws.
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
                // A count of zero means clean has run, so calling words() after close throws
                // IllegalStateException.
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
                UniffiLib.uniffi_jalsalor_sdk_fn_free_mnemonic(handle, status)
            }
        }
    }

    fun uniffiCloneHandle(): Long {
        if (handle == 0.toLong()) {
            // A Mnemonic built with NoHandle has nothing to clone, so this throws
            // InternalException.
            throw InternalException("uniffiCloneHandle() called on NoHandle object")
        }
        return uniffiRustCall() { status ->
            UniffiLib.uniffi_jalsalor_sdk_fn_clone_mnemonic(handle, status)
        }
    }

    override fun words(): List<String> =
        FfiConverterSequenceString.lift(callWithHandle {
            uniffiRustCall { status -> UniffiLib.uniffi_jalsalor_sdk_fn_method_mnemonic_words(it, status) }
        })

    companion object {
        // Native rejection of the given words surfaces as Exception through
        // uniffiRustCallWithError.
        @Throws(Exception::class)
        fun fromWords(words: List<String>): Mnemonic =
            FfiConverterTypeMnemonic.lift(uniffiRustCallWithError(Exception) { status ->
                UniffiLib.uniffi_jalsalor_sdk_fn_constructor_mnemonic_from_words(FfiConverterSequenceString.lower(words), status)
            })

        // Each call yields a new Mnemonic wrapper around the handle the native generator returns.
        @Throws(Exception::class)
        fun generate(): Mnemonic =
            FfiConverterTypeMnemonic.lift(uniffiRustCallWithError(Exception) { status ->
                UniffiLib.uniffi_jalsalor_sdk_fn_constructor_mnemonic_generate(status)
            })
    }
}

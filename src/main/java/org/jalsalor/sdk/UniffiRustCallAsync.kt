/*
 * Bridges native futures to Kotlin coroutines. Each poll suspends the caller until the native side
 * answers through the continuation callback, which resumes it with the poll result.
 */
package org.jalsalor.sdk

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

internal const val UNIFFI_RUST_FUTURE_POLL_READY = 0.toByte()

/**
 * Keyed by the number passed to pollFunc; the callback removes the entry, so each continuation is
 * resumed once.
 */
internal val uniffiContinuationHandleMap = UniffiHandleMap<CancellableContinuation<Byte>>()

// Polls the native future until it reports ready, then completes, lifts and frees it
internal suspend fun <T, F, E : kotlin.Exception> uniffiRustCallAsync(
    rustFuture: Long,
    pollFunc: (Long, UniffiRustFutureContinuationCallback, Long) -> Unit,
    completeFunc: (Long, UniffiRustCallStatus) -> F,
    freeFunc: (Long) -> Unit,
    liftFunc: (F) -> T,
    errorHandler: UniffiRustCallStatusErrorHandler<E>,
): T {
    try {
        do {
            // A new continuation is stored for every poll, so each round trip has its own handle.
            val pollResult = suspendCancellableCoroutine<Byte> { continuation ->
                pollFunc(
                    rustFuture,
                    UniffiRustFutureContinuationCallbackImpl,
                    uniffiContinuationHandleMap.insert(continuation),
                )
            }
        } while (pollResult != UNIFFI_RUST_FUTURE_POLL_READY)

        // The error status is checked only here, at completion, with the caller's errorHandler.
        return liftFunc(
            uniffiRustCallWithError(errorHandler) { status -> completeFunc(rustFuture, status) },
        )
    } finally {
        // Runs after success, failure or cancellation alike, so the future is freed on every path.
        freeFunc(rustFuture)
    }
}

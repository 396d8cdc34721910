/*
 * Hands each poll result back to the coroutine that is waiting for it.
 */
package org.jalsalor.sdk

import kotlin.coroutines.resume

internal object UniffiRustFutureContinuationCallbackImpl : UniffiRustFutureContinuationCallback {
    override fun callback(data: Long, pollResult: Byte) {
        // The continuation is removed before it is resumed, so a repeated callback with the same
        // data throws instead of resuming twice.
        uniffiContinuationHandleMap.remove(data).resume(pollResult)
    }
}

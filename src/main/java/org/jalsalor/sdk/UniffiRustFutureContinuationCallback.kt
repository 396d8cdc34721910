/*
 * The callback that native code calls to report a poll result.
 */
package org.jalsalor.sdk

import com.sun.jna.Callback

interface UniffiRustFutureContinuationCallback : Callback {
    fun callback(data: Long, pollResult: Byte)
}

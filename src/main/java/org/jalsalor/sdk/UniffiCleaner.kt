/*
 * Puts java.lang.ref.Cleaner behind a small interface, so that wrappers register a free action and
 * can trigger it early.
 */
package org.jalsalor.sdk

import java.lang.ref.Cleaner

// Frees a native handle once its wrapper is unreachable, unless clean() ran first
interface UniffiCleaner {
    interface Cleanable {
        fun clean()
    }

    fun register(value: Any, cleanUpTask: Runnable): UniffiCleaner.Cleanable

    companion object {
        fun create(): UniffiCleaner = object : UniffiCleaner {
            // Each create() call makes its own Cleaner, and so its own cleaner thread.
            private val cleaner = Cleaner.create()

            override fun register(value: Any, cleanUpTask: Runnable): UniffiCleaner.Cleanable {
                val cleanable = cleaner.register(value, cleanUpTask)
                return object : UniffiCleaner.Cleanable {
                    // Cleaner runs the task at most once, whether it is reached through this
                    // clean() or through the value becoming unreachable.
                    override fun clean() = cleanable.clean()
                }
            }
        }
    }
}

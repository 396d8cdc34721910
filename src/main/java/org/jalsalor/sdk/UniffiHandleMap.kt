/*
 * Gives objects Long handles that native code can pass back, and takes each one out once.
 */
package org.jalsalor.sdk

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

internal class UniffiHandleMap<T : Any> {
    private val map = ConcurrentHashMap<Long, T>()
    private val counter = AtomicLong(1)

    fun insert(obj: T): Long {
        // Handles start at 1 and only increase, so 0 is never issued.
        val handle = counter.getAndAdd(1)
        map.put(handle, obj)
        return handle
    }

    fun remove(handle: Long): T {
        // Removing an unknown or already removed handle throws.
        return map.remove(handle) ?: throw InternalException("UniffiHandleMap: Invalid handle")
    }
}

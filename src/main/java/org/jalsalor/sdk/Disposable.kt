/*
 * Contract for freeing native resources explicitly, with a helper that frees nested values.
 */
package org.jalsalor.sdk

interface Disposable {
    fun destroy()

    companion object {
        // Destroys each argument that can be destroyed, looking into lists, maps and arrays
        fun destroy(vararg args: Any?) {
            // Maps have only their values destroyed, not their keys; anything matching no branch,
            // such as null, strings and numbers, is skipped.
            for (arg in args) {
                when (arg) {
                    is Disposable -> arg.destroy()
                    is ArrayList<*> -> arg.forEach { destroy(it) }
                    is Map<*, *> -> arg.values.forEach { destroy(it) }
                    is Iterable<*> -> arg.forEach { destroy(it) }
                    is Array<*> -> arg.forEach { destroy(it) }
                }
            }
        }
    }
}

/*
 * Resolves the native library's name, which a system property can override, and preloads the
 * library.
 */
package org.jalsalor.sdk

// The library name, or the one the system property uniffi.component.<name>.libraryOverride gives
internal fun findLibraryName(componentName: String): String {
    // With the property uniffi.component.x.libraryOverride set to y, component x loads y instead.
    val libOverride = System.getProperty("uniffi.component.$componentName.libraryOverride")
    if (libOverride != null) {
        return libOverride
    }
    return componentName
}

// Loads the library through the runtime's own loader first, so that it is in the process before
// JNA binds its symbols; where that loader can't find it, JNA's own search follows
internal fun uniffiLoadThroughArt(componentName: String) {
    try {
        System.loadLibrary(findLibraryName(componentName))
    } catch (e: UnsatisfiedLinkError) {
        // The error is swallowed, so a missing library shows up only later, when binding is
        // attempted.
        return
    }
}

package org.jalsalor.sdk

// Selects the constructor that wraps a handle received from the native side
object UniffiWithHandle

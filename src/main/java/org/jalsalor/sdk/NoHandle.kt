package org.jalsalor.sdk

// Selects the constructor of a placeholder object with no native counterpart
object NoHandle

package org.jalsalor.sdk

/**
 * Says whether an operation is supported, with no third value.
 */
enum class OperationSupport {
    SUPPORTED, UNSUPPORTED;
    companion object
}

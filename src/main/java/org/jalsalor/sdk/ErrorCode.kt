/*
 * Category carried by Exception.code() and Diagnostic records.
 */
package org.jalsalor.sdk

enum class ErrorCode {
    INVALID_INPUT, NOT_FOUND, ALREADY_EXISTS, INSUFFICIENT_FUNDS, EXPIRED, INVALID_STATE, UNSUPPORTED, INTERNAL;
    companion object
}

/*
 * Error record of code, message and optional raw details; not Disposable.
 */
package org.jalsalor.sdk

data class Diagnostic(
    var code: ErrorCode,
    var message: String,
    var details: RawErrorDetails?
) {
    companion object
}

/*
 * Native error queries: its ErrorCode, optional raw details and reason text.
 */
package org.jalsalor.sdk

interface ExceptionInterface {
    fun code(): ErrorCode
    fun details(): RawErrorDetails?
    fun reason(): String

    companion object
}

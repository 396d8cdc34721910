/*
 * The states an EcashSendOperationUpdates stream can report.
 */
package org.jalsalor.sdk

enum class EcashSendState {
    CREATED, SUCCESS, CANCELED, RECLAIMED;
    companion object
}

/*
 * Seven operation kinds: send and receive for three channels, plus RECOVERY.
 */
package org.jalsalor.sdk

enum class OperationKind {
    ECASH_SEND, ECASH_RECEIVE, LN_SEND, LN_RECEIVE, ONCHAIN_SEND, ONCHAIN_RECEIVE, RECOVERY;
    companion object
}

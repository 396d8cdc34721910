/*
 * Contract for an operation's queries: identity, kind and support, plus nullable typed views such
 * as EcashReceiveOperation or RecoveryOperation; AnyOperation implements it over native calls.
 */
package org.jalsalor.sdk

interface AnyOperationInterface {
    fun id(): String
    fun kind(): OperationKind
    fun rawKind(): RawOperationKind
    fun support(): OperationSupport
    fun supportedKind(): OperationKind?
    fun asEcashReceive(): EcashReceiveOperation?
    fun asEcashSend(): EcashSendOperation?
    fun asLnReceive(): LnReceiveOperation?
    fun asLnSend(): LnSendOperation?
    fun asOnchainReceive(): OnchainReceiveOperation?
    fun asOnchainSend(): OnchainSendOperation?
    fun asRecovery(): RecoveryOperation?

    companion object
}

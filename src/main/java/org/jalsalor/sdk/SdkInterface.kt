/*
 * Declares the wallet entry points: previewing and joining federations from invite codes, listing
 * live and stored ones, closing, reopening and forgetting them, recovery, mnemonic export and
 * shutdown.
 */
package org.jalsalor.sdk

interface SdkInterface {
    suspend fun recover(invite: InviteCode): RecoveryHandle
    suspend fun recoveryStatus(id: String): RecoveryState?
    suspend fun resumeRecovery(id: String): RecoveryHandle
    fun federation(id: String): Federation?
    fun federationStatus(id: String): FederationStatus?
    fun federations(): List<Federation>
    /**
     * Per the tests, a closed federation leaves federations() but stays in storedFederations()
     * until it is forgotten; an unknown id fails with NOT_FOUND.
     */
    suspend fun closeFederation(id: String)
    fun exportMnemonic(): Mnemonic
    fun federationStatusUpdates(): FederationStatusUpdates
    suspend fun forgetFederation(id: String)
    suspend fun join(invite: InviteCode): Federation
    suspend fun preview(invite: InviteCode): FederationPreview
    suspend fun reopenFederation(id: String): Federation
    suspend fun shutdown()
    fun storedFederations(): List<FederationInfo>

    companion object
}

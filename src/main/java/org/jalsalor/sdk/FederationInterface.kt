/*
 * Contract for Federation: three suspend queries (activity, balance, operation) plus synchronous
 * accessors, several of which return null when absent.
 */
package org.jalsalor.sdk

interface FederationInterface {
    suspend fun activity(cursor: String?, limit: UShort): ActivityPage
    suspend fun balance(): ULong
    fun balanceUpdates(): BalanceUpdates
    fun capabilities(): List<OperationKind>
    fun ecash(): Ecash?
    fun id(): String
    fun inviteCode(): InviteCode
    fun lightning(): Lightning?
    fun meta(): Meta
    fun name(): String?
    fun network(): Network
    fun onchain(): Onchain?
    suspend fun operation(id: String): AnyOperation?

    companion object
}

/*
 * Checks the activity feed and the operation lookup. The first test pages through activity in
 * pages of two, and checks order, directions, amounts, and the handling of a bad cursor or a zero
 * limit. The second test creates one operation of every kind in a recovered wallet, looks each one
 * up by id, and checks that exactly one typed cast succeeds.
 */
package org.jalsalor.sdk

import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ActivityTest {
    @Test
    fun activityPagesNewestFirstThroughCursors() = runBlocking {
        val federation = fundedFederation(newWallet(), 10_000UL)
        val ecash = federation.ecash()!!
        val sent = ecash.send(ecash.quote(1_000UL)).operation
        val deposit = federation.onchain()!!.receive().operation
        val entries = mutableListOf<ActivityEntry>()
        var cursor: String? = null
        // Keeps asking for pages until nextCursor is null, so the pages joined together must equal
        // a single large page.
        do {
            val page = federation.activity(cursor, 2u)
            assertTrue(page.entries.size <= 2)
            entries += page.entries
            cursor = page.nextCursor
        } while (cursor != null)
        assertEquals(federation.activity(null, 10u).entries.map { it.operation.id() }, entries.map { it.operation.id() })
        // Newest first: the deposit, made last, comes before the send.
        assertEquals(listOf(deposit.id(), sent.id()), entries.take(2).map { it.operation.id() })
        // The one remaining entry has to be an LN_RECEIVE, the funding of the federation.
        assertEquals(OperationKind.LN_RECEIVE, entries.single { it.operation.id() !in listOf(deposit.id(), sent.id()) }.operation.kind())
        assertEquals(listOf(Direction.INCOMING, Direction.OUTGOING, Direction.INCOMING), entries.map { it.direction })
        // The deposit has no amount yet. The send shows its total debit T. The funding entry shows
        // C, where the balance is C minus T, so the balance plus T gives C back.
        assertEquals(listOf(null, sent.details().totalDebited, federation.balance() + sent.details().totalDebited),
            entries.map { it.amount })
        assertEquals(entries.sortedByDescending { it.createdAt }, entries)
        // A cursor that names no operation is refused; a limit of 0 gives an empty page.
        expectError(ErrorCode.INVALID_INPUT) { federation.activity("no-such-operation", 2u) }
        assertTrue(federation.activity(null, 0u).entries.isEmpty())
    }

    @Test
    fun operationLooksUpEveryKindAndCastsToIt() = runBlocking {
        val invite = inviteCode()
        val mnemonic = Mnemonic.generate()
        // other is funded under the same mnemonic, so recovering with those words restores that
        // federation into a fresh wallet.
        val other = fundedFederation(newWallet(mnemonic), 100_000UL, invite)
        val recovery = newWallet(Mnemonic.fromWords(mnemonic.words())).recover(InviteCode.parse(invite))
        // Waits for recovery to end before any module of the federation is used.
        recovery.progress.awaitFinal()
        val federation = recovery.federation
        val ecash = federation.ecash()!!
        val ln = federation.lightning()!!
        val chain = federation.onchain()!!
        val sent = ecash.send(ecash.quote(1_000UL))
        val invoice = other.lightning()!!.receive(1_000UL, "bill").invoice
        val address = other.onchain()!!.receive().address
        val ops = mapOf(
            OperationKind.ECASH_SEND to sent.operation.id(),
            OperationKind.ECASH_RECEIVE to ecash.receive(sent.notes).id(),
            OperationKind.LN_SEND to ln.send(ln.quote(invoice)).id(),
            OperationKind.LN_RECEIVE to ln.receive(1_000UL, "tip").operation.id(),
            OperationKind.ONCHAIN_SEND to chain.send(chain.quote(address, 10_000UL)).id(),
            OperationKind.ONCHAIN_RECEIVE to chain.receive().operation.id(),
            OperationKind.RECOVERY to recovery.progress.id(),
        )
        // The order must follow OperationKind.entries, because the check at the end of the loop
        // pairs the two lists by position; adding a kind means adding its cast in the same place.
        val casts = listOf<(AnyOperation) -> String?>(
            { it.asEcashSend()?.id() }, { it.asEcashReceive()?.id() }, { it.asLnSend()?.id() }, { it.asLnReceive()?.id() },
            { it.asOnchainSend()?.id() }, { it.asOnchainReceive()?.id() }, { it.asRecovery()?.id() },
        )
        for ((kind, id) in ops) {
            val any = federation.operation(id)!!
            assertEquals(kind, any.kind())
            // The raw kind is the enum name in lowercase, for example ln_send.
            assertEquals(kind.name.lowercase(), any.rawKind().kind)
            assertEquals(OperationSupport.SUPPORTED, any.support())
            assertEquals(kind, any.supportedKind())
            assertEquals(OperationKind.entries.map { if (it == kind) id else null }, casts.map { it(any) })
        }
        assertNull(federation.operation("no-such-operation"))
        val lookedUp = federation.operation(ops.getValue(OperationKind.ECASH_SEND))!!.asEcashSend()!!
        assertEquals(EcashSendState.SUCCESS, lookedUp.state())
        assertEquals(sent.notes.value(), lookedUp.details().notesValue)
        val directions = federation.activity(null, 10u).entries.associate { it.operation.kind() to it.direction }
        // Recovery has no direction; kinds whose names end in SEND are outgoing and all others
        // incoming.
        assertEquals(ops.keys.associateWith { k -> if (k == OperationKind.RECOVERY) null else if (k.name.endsWith("SEND")) Direction.OUTGOING else Direction.INCOMING }, directions)
    }
}

/*
 * Checks ecash: balance updates, the quote fee rule, sending and its failures, the text form of
 * notes, receiving, and canceling. Balances are compared through the quote and operation details
 * rather than fixed numbers, except where the fee rule gives exact values. The stub network pays
 * invoices and moves the clock.
 */
package org.jalsalor.sdk

import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class EcashTest {
    /**
     * Quotes the amount, then sends that quote.
     */
    private suspend fun send(federation: Federation, amount: ULong) =
        federation.ecash()!!.let { it.send(it.quote(amount)) }

    @Test
    fun balanceUpdatesGiveEachNewBalanceAndEndWhenClosedOrForgotten() = runBlocking {
        val sdk = newWallet()
        val federation = fundedFederation(sdk, 0UL)
        val updates = federation.balanceUpdates()
        // The first next() gives the current balance at once.
        assertEquals(federation.balance(), updates.next())
        val pending = async { updates.next() }
        delay(200)
        // With no change to the balance, the next read stays pending.
        assertFalse(pending.isCompleted)
        val receive = federation.lightning()!!.receive(5_000UL, "top-up")
        // The stub returns 0 when the invoice is paid.
        assertEquals(0, StubNetwork.INSTANCE.jalsalor_stub_pay_invoice(receive.invoice))
        val credited = receive.operation.details().netCredit
        assertEquals(credited, pending.await())
        assertEquals(credited, federation.balance())
        sdk.closeFederation(federation.id())
        // Closing the federation ends the stream with null, and so does forgetting it.
        assertNull(updates.next())
        val other = fundedFederation(sdk, 0UL)
        val otherUpdates = other.balanceUpdates()
        assertEquals(0UL, otherUpdates.next())
        sdk.forgetFederation(other.id())
        assertNull(otherUpdates.next())
    }

    @Test
    fun quoteFollowsTheFeeRuleAndRefusesZero() = runBlocking {
        val federation = fundedFederation(newWallet(), 0UL)
        val ecash = federation.ecash()!!
        for (amount in listOf(1UL, 1_000UL, 1_023UL)) {
            val quote = ecash.quote(amount)
            assertEquals(amount, quote.requestedAmount())
            assertEquals(amount, quote.notesValue())
            // The fee is the number of one bits in the amount: 1 gives 1, 1,000 (binary
            // 1111101000) gives 6, and 1,023 gives 10.
            assertEquals(amount.countOneBits().toULong(), quote.fee())
            assertEquals(quote.notesValue() + quote.fee(), quote.total())
            assertEquals(federation.id(), quote.federationId())
        }
        expectError(ErrorCode.INVALID_INPUT) { ecash.quote(0UL) }
    }

    @Test
    fun sendDebitsTotalAndRefusesOverdraftAndExpiredQuote() = runBlocking {
        val federation = fundedFederation(newWallet(), 10_000UL)
        val ecash = federation.ecash()!!
        val before = federation.balance()
        val quote = ecash.quote(3_000UL)
        val stale = ecash.quote(1_000UL)
        val handle = ecash.send(quote)
        // The balance falls by the total, notes plus fee: a quote of 3,000 has a fee of 7, so the
        // balance drops by 3,007.
        val after = before - quote.total()
        assertEquals(after, federation.balance())
        assertEquals(quote.notesValue(), handle.notes.value())
        assertEquals(EcashSendState.CREATED, handle.operation.state())
        val d = handle.operation.details()
        assertEquals(listOf(quote.requestedAmount(), quote.notesValue(), quote.fee(), quote.total()),
            listOf(d.requestedAmount, d.notesValue, d.fee, d.totalDebited))
        assertEquals(handle.notes.display(), d.notes.display())
        assertTrue(d.reclaimAt > d.createdAt)
        // One unit more than the balance is refused.
        expectError(ErrorCode.INSUFFICIENT_FUNDS) { ecash.send(ecash.quote(after + 1UL)) }
        // Moves the clock to one step past the stale quote's expiry, measured from the send's
        // creation time.
        StubNetwork.INSTANCE.jalsalor_stub_advance_clock(stale.expiresAt().toLong() - d.createdAt.toLong() + 1)
        expectError(ErrorCode.EXPIRED) { ecash.send(stale) }
        // The refused sends leave the balance unchanged.
        assertEquals(after, federation.balance())
    }

    @Test
    fun notesRoundTripThroughTextAndRejectMalformed() = runBlocking {
        val notes = send(fundedFederation(newWallet(), 10_000UL), 2_000UL).notes
        val parsed = Notes.parse(notes.display())
        assertEquals(notes.display(), parsed.display())
        assertEquals(notes.value(), parsed.value())
        // Empty text, a bare word, text missing its first four characters, and text whose last
        // character is replaced are all refused.
        for (text in listOf("", "notes", notes.display().drop(4), notes.display().dropLast(1) + "g")) {
            expectError(ErrorCode.INVALID_INPUT) { Notes.parse(text) }
        }
    }

    @Test
    fun receiveCreditsNetOnceAndCompletesTheSend() = runBlocking {
        val invite = inviteCode()
        val sender = fundedFederation(newWallet(), 10_000UL, invite)
        val receiver = fundedFederation(newWallet(), 0UL, invite)
        val handle = send(sender, 4_000UL)
        val op = receiver.ecash()!!.receive(Notes.parse(handle.notes.display()))
        assertEquals(EcashReceiveState.Done, op.awaitFinal())
        assertEquals(EcashReceiveState.Done, op.state())
        val updates = op.updates()
        // updates() called after completion still replays every state, then null.
        assertEquals(listOf(EcashReceiveState.Created, EcashReceiveState.Issuing, EcashReceiveState.Done, null),
            List(4) { updates.next() })
        val d = op.details()
        assertEquals(handle.notes.value(), d.notesValue)
        // The receiver started with 0, so its balance equals the net credit, which is the value of
        // the notes minus the receive fee.
        assertEquals(d.notesValue - d.fee, d.netCredit)
        assertEquals(d.netCredit, receiver.balance())
        // Receiving the notes completes the sender's send, so it can no longer be canceled.
        assertEquals(EcashSendState.SUCCESS, handle.operation.awaitFinal())
        expectError(ErrorCode.INVALID_STATE) { handle.operation.requestCancel() }
        // Spent notes fail on a second receive without changing the balance.
        assertTrue(receiver.ecash()!!.receive(handle.notes).awaitFinal() is EcashReceiveState.Failed)
        assertEquals(d.netCredit, receiver.balance())
        val stranger = fundedFederation(newWallet(), 0UL).ecash()!!
        // A wallet in another federation refuses the notes outright.
        expectError(ErrorCode.INVALID_INPUT) { stranger.receive(handle.notes) }
    }

    @Test
    fun cancelBeforeReceiptReturnsTheValue() = runBlocking {
        val federation = fundedFederation(newWallet(), 10_000UL)
        val before = federation.balance()
        val handle = send(federation, 3_000UL)
        handle.operation.requestCancel()
        assertEquals(EcashSendState.CANCELED, handle.operation.awaitFinal())
        val updates = handle.operation.updates()
        assertEquals(listOf(EcashSendState.CREATED, EcashSendState.CANCELED, null), List(3) { updates.next() })
        // Canceling returns the notes' value but keeps the fee: with a fee of 7, the balance ends
        // at 7 below what it was before.
        assertEquals(before - handle.operation.details().fee, federation.balance())
    }
}

/*
 * Runs the onchain module: deposits from outside, sends to an address of another wallet in this
 * process, rejected addresses and amounts, and failed sends. Quotes carry the amount, a fee split
 * into parts, a total and an expiry. The tests check these against the balance and against the
 * operations' state histories.
 */
package org.jalsalor.sdk

import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Test

class OnchainTest {
    private val outside = StubNetwork.INSTANCE

    @Test
    fun receiveDepositFromOutside() = runBlocking {
        val federation = fundedFederation(newWallet(), 0UL)
        val onchain = federation.onchain()!!
        val handle = onchain.receive()
        // Each receive call gives a fresh address.
        assertNotEquals(handle.address, onchain.receive().address)
        val op = handle.operation
        val created = op.details()
        // Before any deposit, the amount and the fee breakdown are null.
        assertEquals(OnchainReceiveDetails(handle.address, null, null, created.createdAt), created)
        assertEquals(OnchainReceiveState.WaitingForDeposit, op.state())
        assertEquals(0, outside.jalsalor_stub_deposit(handle.address, 50_000))
        val claimed = op.awaitFinal() as OnchainReceiveState.Claimed
        assertEquals(50_000UL, claimed.amount)
        // Fee parts of 100, 100, 0 and 0 leave 50,000 - 200 = 49,800 credited.
        val fee = OnchainReceiveFeeBreakdown(100UL, 100UL, 0UL, 0UL)
        assertEquals(OnchainReceiveDetails(handle.address, 50_000UL, fee, created.createdAt), op.details())
        assertEquals(50_000UL - 200UL, federation.balance())
        // The receive history starts at WaitingForDeposit, with no Created state.
        assertEquals(listOf(OnchainReceiveState.WaitingForDeposit, claimed), drain(op.updates()::next))
        assertEquals(claimed, op.state())
    }

    @Test
    fun sendToAnAddressOfAWalletInThisProcess() = runBlocking {
        val sender = fundedFederation(newWallet(), 100_000UL)
        val deposit = fundedFederation(newWallet(), 0UL).onchain()!!.receive()
        val quote = sender.onchain()!!.quote(deposit.address, 20_000UL)
        // Fee parts of 100 + 150 + 50 give the fee of 300, so the total is 20,300.
        assertEquals(OnchainSendFeeBreakdown(100UL, 150UL, 50UL), quote.feeBreakdown())
        assertEquals(listOf(20_000UL, 300UL), listOf(quote.amount(), quote.fee()))
        assertEquals(quote.amount() + quote.fee(), quote.total())
        val before = sender.balance()
        val send = sender.onchain()!!.send(quote)
        val final = send.awaitFinal() as OnchainSendState.Succeeded
        assertEquals(before - quote.total(), sender.balance())
        // An onchain send goes straight from Created to Succeeded, with no Funded step.
        assertEquals(listOf(OnchainSendState.Created, final), drain(send.updates()::next))
        assertEquals(final, send.state())
        val d = send.details()
        assertEquals(OnchainSendDetails(deposit.address, 20_000UL, quote.fee(), quote.total(), d.createdAt), d)
        val claimed = deposit.operation.awaitFinal() as OnchainReceiveState.Claimed
        // The receiving wallet sees the same transaction id that the sender reported.
        assertEquals(final.txid, claimed.txid)
    }

    @Test
    fun quoteRejectsForeignOrMalformedAddressesAndDust() = runBlocking {
        val onchain = fundedFederation(newWallet(), 0UL).onchain()!!
        val address = onchain.receive().address
        val foreign = fundedFederation(newWallet(), 0UL, inviteCode(network = "bitcoin")).onchain()!!.receive().address
        // Four bad addresses: plain text, two extra characters, the last two characters replaced,
        // and an address from a federation on bitcoin.
        for (bad in listOf("not an address", address + "00", address.dropLast(2) + "zz", foreign))
            expectError(ErrorCode.INVALID_INPUT) { onchain.quote(bad, 10_000UL) }
        // 545 is refused and 546 is the smallest amount accepted.
        expectError(ErrorCode.INVALID_INPUT) { onchain.quote(address, 545UL) }
        assertEquals(546UL, onchain.quote(address, 546UL).amount())
    }

    @Test
    fun sendFailsBeyondBalanceAndWithAnExpiredQuote() = runBlocking {
        val federation = fundedFederation(newWallet(), 30_000UL)
        val onchain = federation.onchain()!!
        val deposit = onchain.receive()
        val before = federation.balance()
        expectError(ErrorCode.INSUFFICIENT_FUNDS) { onchain.send(onchain.quote(deposit.address, before)) }
        val quote = onchain.quote(deposit.address, 10_000UL)
        // The deposit was created before the quote, so moving the clock by expiresAt minus its
        // createdAt, plus one second, always lands past the quote's expiry.
        outside.jalsalor_stub_advance_clock((quote.expiresAt() - deposit.operation.details().createdAt).toLong() + 1)
        expectError(ErrorCode.EXPIRED) { onchain.send(quote) }
        // Neither failed send moved any funds.
        assertEquals(before, federation.balance())
    }
}

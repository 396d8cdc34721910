/*
 * Runs the Lightning module end to end against the native network in this process. The tests cover
 * an invoice paid from outside, payments inside one federation and between two, bad or expired
 * invoices, and a send that fails. Each test builds wallets with fundedFederation and waits for
 * operations with awaitFinal. It then checks the full state history with drain, the quote
 * arithmetic and the balances.
 */
package org.jalsalor.sdk

import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class LightningTest {
    private val outside = StubNetwork.INSTANCE

    /**
     * Adds the four fee parts; a quote's fee must equal this sum.
     */
    private fun LnFeeBreakdown.sum() = gateway + lightningModule + primaryModule + dust

    /**
     * Checks the two rules every quote keeps: the fee is the sum of its parts, and the total is
     * the invoice amount plus the fee.
     */
    private fun assertQuoteAddsUp(quote: LnQuote) {
        assertEquals(quote.feeBreakdown().sum(), quote.fee())
        assertEquals(quote.invoiceAmount() + quote.fee(), quote.total())
    }

    @Test
    fun receivePaidFromOutside() = runBlocking {
        val federation = fundedFederation(newWallet(), 0UL)
        val lightning = federation.lightning()!!
        // A zero amount is refused before any invoice exists.
        expectError(ErrorCode.INVALID_INPUT) { lightning.receive(0UL, "nothing") }
        val handle = lightning.receive(2_000UL, "coffee")
        val op = handle.operation
        // Right after receive, with nothing paid yet, the operation is already waiting.
        assertEquals(LnReceiveState.WaitingForPayment, op.state())
        assertEquals(2_000UL, lightning.quote(handle.invoice).invoiceAmount())
        // The network returns 0 when the payment went through, and only then can awaitFinal reach
        // Claimed.
        assertEquals(0, outside.jalsalor_stub_pay_invoice(handle.invoice))
        assertEquals(LnReceiveState.Claimed, op.awaitFinal())
        val d = op.details()
        assertEquals(listOf(handle.invoice, "coffee", 2_000UL), listOf(d.invoice, d.description, d.requestedAmount))
        // The federation was joined with nothing, so the net credit (invoice amount minus fee) is
        // the whole balance.
        assertEquals(d.invoiceAmount - d.fee, d.netCredit)
        assertEquals(d.netCredit, federation.balance())
        val states = listOf(LnReceiveState.Created, LnReceiveState.WaitingForPayment, LnReceiveState.Funded, LnReceiveState.Claimed)
        // drain reads until the stream yields null, so this also proves no state follows Claimed.
        assertEquals(states, drain(op.updates()::next))
        assertEquals(LnReceiveState.Claimed, op.state())
        assertTrue(op.id().isNotEmpty())
    }

    @Test
    fun payInvoiceOfSameFederationInternally() = runBlocking {
        // Both wallets join through one invite code, so they share a federation and the route is
        // internal with a zero gateway fee.
        val invite = inviteCode()
        val payer = fundedFederation(newWallet(), 10_000UL, invite)
        val payee = fundedFederation(newWallet(), 0UL, invite)
        val receive = payee.lightning()!!.receive(3_000UL, "internal")
        val quote = payer.lightning()!!.quote(receive.invoice)
        assertEquals(LightningRoute.Internal, quote.route())
        assertEquals(0UL, quote.feeBreakdown().gateway)
        assertQuoteAddsUp(quote)
        val before = payer.balance()
        val send = payer.lightning()!!.send(quote)
        val final = send.awaitFinal() as LnSendState.Success
        assertEquals(LnSendState.Success(final.preimage, quote.fee(), LightningRoute.Internal), final)
        assertTrue(final.preimage.isNotEmpty())
        // The history is Created, then Funded, then the final Success.
        assertEquals(listOf(LnSendState.Created, LnSendState.Funded, final), drain(send.updates()::next))
        assertEquals(final, send.state())
        // The payer loses exactly the quote total, which is the invoice amount plus the fee.
        assertEquals(before - quote.total(), payer.balance())
        val d = send.details()
        // createdAt is taken from d itself, since its value cannot be predicted.
        assertEquals(LnSendDetails(receive.invoice, quote.invoiceAmount(), quote.fee(), quote.total(), LightningRoute.Internal, d.createdAt), d)
        assertEquals(LnReceiveState.Claimed, receive.operation.awaitFinal())
        assertEquals(receive.operation.details().netCredit, payee.balance())
    }

    @Test
    fun payInvoiceOfAnotherFederationThroughGateway() = runBlocking {
        // Each wallet gets its own invite code, so the invoice belongs to another federation and
        // must go through a gateway.
        val payer = fundedFederation(newWallet(), 10_000UL)
        val receive = fundedFederation(newWallet(), 0UL).lightning()!!.receive(3_000UL, "gateway")
        val quote = payer.lightning()!!.quote(receive.invoice)
        val route = LightningRoute.Gateway("gw-" + payer.id().take(8))
        assertEquals(route, quote.route())
        // Expected gateway fee: 1 plus 1% of the amount rounded up, for example 1 + (3000 + 99) /
        // 100 = 1 + 30 = 31.
        assertEquals(1UL + (3_000UL + 99UL) / 100UL, quote.feeBreakdown().gateway)
        assertQuoteAddsUp(quote)
        val before = payer.balance()
        val final = payer.lightning()!!.send(quote).awaitFinal() as LnSendState.Success
        assertEquals(route, final.route)
        assertEquals(before - quote.total(), payer.balance())
        assertEquals(LnReceiveState.Claimed, receive.operation.awaitFinal())
    }

    @Test
    fun quoteRejectsMalformedForeignAndExpiredInvoices() = runBlocking {
        val lightning = fundedFederation(newWallet(), 0UL).lightning()!!
        val receive = lightning.receive(1_000UL, "late")
        val foreign = fundedFederation(newWallet(), 0UL, inviteCode(network = "signet")).lightning()!!.receive(1_000UL, "signet")
        // Three bad inputs: plain text, an invoice with its last four characters cut off, and an
        // invoice from a federation on signet.
        for (bad in listOf("not an invoice", receive.invoice.dropLast(4), foreign.invoice))
            expectError(ErrorCode.INVALID_INPUT) { lightning.quote(bad) }
        val d = receive.operation.details()
        // Moves the clock one second past the invoice's lifetime (expiresAt minus createdAt), so
        // quoting it now fails as expired.
        outside.jalsalor_stub_advance_clock((d.expiresAt - d.createdAt).toLong() + 1)
        expectError(ErrorCode.EXPIRED) { lightning.quote(receive.invoice) }
    }

    @Test
    fun sendFailsBeyondBalanceAndRefundsAnAlreadyPaidInvoice() = runBlocking {
        val payer = fundedFederation(newWallet(), 5_000UL)
        val lightning = payer.lightning()!!
        val other = fundedFederation(newWallet(), 0UL).lightning()!!
        val before = payer.balance()
        // Asking for the payer's whole balance cannot be sent, because the quote's total adds a
        // fee on top.
        expectError(ErrorCode.INSUFFICIENT_FUNDS) { lightning.send(lightning.quote(other.receive(before, "too much").invoice)) }
        val paid = other.receive(1_000UL, "paid twice")
        // The invoice is settled from outside first, so the later send reaches Funded and then
        // fails.
        assertEquals(0, outside.jalsalor_stub_pay_invoice(paid.invoice))
        val send = lightning.send(lightning.quote(paid.invoice))
        val failed = send.awaitFinal() as LnSendState.Failed
        assertEquals(listOf(LnSendState.Created, LnSendState.Funded, failed), drain(send.updates()::next))
        // The amount locked at Funded comes back, leaving the balance as it was.
        assertEquals(before, payer.balance())
    }
}

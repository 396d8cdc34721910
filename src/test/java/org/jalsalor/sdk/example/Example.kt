/*
 * Opens or creates a wallet in a directory and joins a federation, or reuses it if already joined.
 * It then pays itself 21,000 through Lightning from outside and prints the federation name,
 * invoice, final state and balance.
 */
package org.jalsalor.sdk.example

import kotlinx.coroutines.runBlocking
import org.jalsalor.sdk.InviteCode
import org.jalsalor.sdk.StubNetwork
import org.jalsalor.sdk.createJalsalorSdk
import org.jalsalor.sdk.inviteCode
import org.jalsalor.sdk.tempDir

// Usage: Example [walletDir] [inviteCode]
fun main(args: Array<String>) = runBlocking {
    val dir = args.getOrNull(0) ?: tempDir()
    val sdk = createJalsalorSdk(dir, null)
    val invite = InviteCode.parse(args.getOrNull(1) ?: inviteCode(name = "Example federation"))
    // On a reused directory, a federation joined before is taken as is.
    val federation = sdk.federation(invite.federationId()) ?: sdk.join(invite)
    val receive = federation.lightning()!!.receive(21_000UL, "example payment")
    // The return code is ignored; awaitFinal reports whatever final state results.
    StubNetwork.INSTANCE.jalsalor_stub_pay_invoice(receive.invoice)
    val state = receive.operation.awaitFinal()
    println("federation: ${federation.name()}")
    println("invoice: ${receive.invoice}")
    println("final state: ${state.javaClass.simpleName}")
    println("balance: ${federation.balance()}")
    sdk.shutdown()
}

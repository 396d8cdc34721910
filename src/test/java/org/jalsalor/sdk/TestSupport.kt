/*
 * Helpers shared by the tests: building invite codes, making wallets in temporary directories,
 * funding a federation, checking error codes and reading update streams.
 */
package org.jalsalor.sdk

import java.nio.file.Files

/**
 * Shared by every test; together with nanoTime it makes each invite code, and so each federation
 * id, unique.
 */
private var federationCounter = 0

// An invite code of a new federation; extra pairs are appended as given
fun inviteCode(
    modules: String = "ecash,lightning,onchain",
    network: String = "regtest",
    name: String? = "Test federation",
    extra: String = "",
): String {
    val pairs = mutableListOf("network=$network", "guardians=4", "modules=$modules", "meta.run=${++federationCounter}-${System.nanoTime()}")
    if (name != null) pairs.add("name=$name")
    if (extra.isNotEmpty()) pairs.add(extra)
    // Encodes the UTF-8 bytes as lowercase hex, two digits per byte, after the prefix fed1.
    return "fed1" + pairs.joinToString("&").toByteArray().joinToString("") { "%02x".format(it) }
}

fun tempDir(): String = Files.createTempDirectory("jalsalor").toString()

suspend fun newWallet(mnemonic: Mnemonic? = null): Sdk = createJalsalorSdk(tempDir(), mnemonic)

// A wallet joined to a new federation, funded from outside through a Lightning invoice
suspend fun fundedFederation(sdk: Sdk, amount: ULong, invite: String = inviteCode()): Federation {
    val federation = sdk.join(InviteCode.parse(invite))
    // An amount of 0 skips the funding invoice entirely.
    if (amount > 0UL) {
        val receive = federation.lightning()!!.receive(amount, "funding")
        // check throws if the outside payment did not return 0.
        check(StubNetwork.INSTANCE.jalsalor_stub_pay_invoice(receive.invoice) == 0)
        receive.operation.awaitFinal()
    }
    return federation
}

/**
 * Because it is inline, block may call suspend functions. Only Exception is caught, so assertion
 * errors inside block pass through unchanged.
 */
inline fun expectError(code: ErrorCode, block: () -> Unit) {
    try {
        block()
    } catch (e: Exception) {
        org.junit.jupiter.api.Assertions.assertEquals(code, e.code(), e.reason())
        return
    }
    throw AssertionError("expected an error with code $code")
}

// Every state an operation's updates stream gives, up to its null
suspend fun <T : Any> drain(next: suspend () -> T?): List<T> = buildList { while (true) add(next() ?: break) }

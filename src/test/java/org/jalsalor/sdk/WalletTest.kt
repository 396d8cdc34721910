/*
 * Covers wallet creation, reopening and mnemonic handling, the parsing of invite codes, and the
 * code, reason and details that errors carry. Wallets live in temporary directories, so reopening
 * a directory checks what was stored there.
 */
package org.jalsalor.sdk

import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNotEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class WalletTest {
    @Test
    fun createAndReopenWallet() = runBlocking {
        val dir = tempDir()
        val words = Mnemonic.generate().words()
        // Each generate call gives different words.
        assertNotEquals(words, Mnemonic.generate().words())
        val sdk = createJalsalorSdk(dir, Mnemonic.fromWords(words))
        assertEquals(words, sdk.exportMnemonic().words())
        val funded = fundedFederation(sdk, 30_000UL)
        val balance = funded.balance()
        val closed = sdk.join(InviteCode.parse(inviteCode()))
        // A closed federation stays in storedFederations but is absent from federations after
        // reopening.
        sdk.closeFederation(closed.id())
        val stored = sdk.storedFederations()
        sdk.shutdown()

        // A null mnemonic reopens the existing directory with its stored words.
        val reopened = createJalsalorSdk(dir, null)
        assertEquals(words, reopened.exportMnemonic().words())
        assertEquals(stored.toSet(), reopened.storedFederations().toSet())
        assertEquals(listOf(funded.id()), reopened.federations().map { it.id() })
        assertEquals(balance, reopened.federation(funded.id())!!.balance())
        reopened.shutdown()
        // Giving the same words for an existing directory is accepted, while different words fail
        // as already existing.
        createJalsalorSdk(dir, Mnemonic.fromWords(words)).shutdown()
        assertNotEquals(words, newWallet().exportMnemonic().words())
    }

    @Test
    fun badMnemonicsAreRefused() = runBlocking {
        val words = Mnemonic.generate().words()
        // Bad mnemonics tested: one word short, one word extra, and an unknown first word.
        expectError(ErrorCode.INVALID_INPUT) { Mnemonic.fromWords(words.drop(1)) }
        expectError(ErrorCode.INVALID_INPUT) { Mnemonic.fromWords(words + words.first()) }
        expectError(ErrorCode.INVALID_INPUT) { Mnemonic.fromWords(listOf("notaword") + words.drop(1)) }
        val dir = tempDir()
        createJalsalorSdk(dir, Mnemonic.fromWords(words)).shutdown()
        expectError(ErrorCode.ALREADY_EXISTS) { createJalsalorSdk(dir, Mnemonic.generate()) }
    }

    @Test
    fun readInviteCode() {
        val code = inviteCode()
        val invite = InviteCode.parse(code)
        assertEquals(code, invite.display())
        assertEquals(invite.federationId(), InviteCode.parse(code).federationId())
        assertNotEquals(invite.federationId(), InviteCode.parse(inviteCode()).federationId())
        assertTrue(invite.federationId().matches(Regex("[0-9a-f]{16,}")))
    }

    @Test
    fun badInviteCodesAreRefused() {
        val hex = inviteCode().removePrefix("fed1")
        fun encode(s: String) = "fed1" + s.toByteArray().joinToString("") { "%02x".format(it) }
        // Wrong prefix, no prefix, a non-hex character, an odd trailing digit and an empty
        // payload. Then payloads missing the network, guardians or modules, and one with an
        // unknown network.
        val bad = listOf(
            "fed2$hex", hex, "fed1${hex}z", "fed1${hex}0", "fed1",
            encode("guardians=4&modules=ecash"),
            encode("network=regtest&modules=ecash"),
            encode("network=regtest&guardians=4"),
            encode("network=mars&guardians=4&modules=ecash"),
        )
        for (code in bad) expectError(ErrorCode.INVALID_INPUT) { InviteCode.parse(code) }
    }

    @Test
    fun errorsCarryCodeReasonAndDetails() = runBlocking {
        val e = assertThrows<Exception> { InviteCode.parse("fed1zz") }
        assertEquals(ErrorCode.INVALID_INPUT, e.code())
        assertTrue(e.reason().isNotBlank())
        assertNull(e.details())
        val sdk = newWallet()
        val missing = assertThrows<Exception> { sdk.closeFederation("00") }
        assertEquals(ErrorCode.NOT_FOUND, missing.code())
        assertTrue(missing.reason().isNotBlank())
        // Joined with nothing, so any ecash send is short of funds.
        val ecash = fundedFederation(sdk, 0UL).ecash()!!
        val quote = ecash.quote(1_000UL)
        val short = assertThrows<Exception> { ecash.send(quote) }
        assertEquals(ErrorCode.INSUFFICIENT_FUNDS, short.code())
        val details = short.details()!!
        assertEquals("insufficient_funds", details.kind)
        // The payload's first eight bytes, read big-endian as ByteBuffer does by default, hold the
        // quote total that could not be covered.
        assertEquals(quote.total().toLong(), java.nio.ByteBuffer.wrap(details.payload).getLong())
        Unit
    }
}

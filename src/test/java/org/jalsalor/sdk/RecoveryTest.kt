/*
 * Checks that a wallet rebuilt from a mnemonic recovers its federation balance. It also checks the
 * recovery progress stream, the federation status changes it causes, and the errors from recover,
 * resumeRecovery and recoveryStatus.
 */
package org.jalsalor.sdk

import kotlinx.coroutines.runBlocking
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class RecoveryTest {
    @Test
    fun recoverFromMnemonic() = runBlocking {
        val original = newWallet()
        val code = inviteCode()
        val balance = fundedFederation(original, 40_000UL, code).balance()
        // A new wallet in a fresh directory, built from the same words.
        val sdk = newWallet(Mnemonic.fromWords(original.exportMnemonic().words()))
        // Subscribing before recover lets this stream record both the Recovering and the Running
        // status.
        val updates = sdk.federationStatusUpdates()

        val handle = sdk.recover(InviteCode.parse(code))
        val id = handle.federation.id()
        assertEquals(InviteCode.parse(code).federationId(), id)
        val progress = handle.progress
        assertEquals(FederationStatus.Recovering, sdk.federationStatus(id))
        assertEquals(RecoveryState.Running, progress.state())
        assertEquals(RecoveryState.Done, progress.awaitFinal())
        assertEquals(RecoveryState.Done, progress.state())
        val steps = progress.updates()
        // After completion the stream replays Running and Done, then ends with null.
        assertEquals(listOf(RecoveryState.Running, RecoveryState.Done, null), List(3) { steps.next() })
        assertEquals(FederationStatus.Running, sdk.federationStatus(id))
        assertEquals(balance, handle.federation.balance())
        assertEquals(listOf(FederationStatus.Recovering, FederationStatus.Running), List(2) { updates.next()!!.status })

        assertEquals(RecoveryState.Done, sdk.recoveryStatus(id))
        // Resuming a recovery that is already done returns the same progress id.
        val resumed = sdk.resumeRecovery(id)
        assertEquals(progress.id(), resumed.progress.id())
        assertEquals(id, resumed.federation.id())
    }

    @Test
    fun recoverEmptyWalletAndErrors() = runBlocking {
        val sdk = newWallet()
        val handle = sdk.recover(InviteCode.parse(inviteCode()))
        assertEquals(RecoveryState.Done, handle.progress.awaitFinal())
        assertEquals(0UL, handle.federation.balance())

        val code = inviteCode()
        val joined = sdk.join(InviteCode.parse(code))
        // A federation that was joined normally has no recovery status, and recovering it again is
        // refused as already existing.
        assertNull(sdk.recoveryStatus(joined.id()))
        expectError(ErrorCode.ALREADY_EXISTS) { sdk.recover(InviteCode.parse(code)) }
        expectError(ErrorCode.NOT_FOUND) { sdk.resumeRecovery("00") }
        expectError(ErrorCode.NOT_FOUND) { sdk.recoveryStatus("00") }
    }
}

/*
 * Checks federation management against the SDK: previewing, joining and listing, the close, reopen
 * and forget lifecycle with its status stream, unknown ids, and metadata. Invite codes come from a
 * helper whose modules, network, name and extra parameters shape what the SDK reports.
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

class FederationTest {
    @Test
    fun previewFederation() = runBlocking {
        val sdk = newWallet()
        val invite = InviteCode.parse(inviteCode(modules = "ecash,lightning", network = "testnet", extra = "meta.site=x"))
        val preview = sdk.preview(invite)
        assertEquals(invite.federationId(), preview.id)
        assertEquals("Test federation", preview.name)
        assertEquals(Network.TESTNET, preview.network)
        assertEquals(4.toUShort(), preview.guardians)
        assertEquals(listOf("ecash", "lightning"), preview.modules)
        assertEquals("x", preview.meta["site"])
        // Previewing stores nothing.
        assertTrue(sdk.storedFederations().isEmpty())
    }

    @Test
    fun joinAndList() = runBlocking {
        val sdk = newWallet()
        val code = inviteCode(modules = "ecash,lightning", network = "signet")
        val federation = sdk.join(InviteCode.parse(code))
        val id = federation.id()
        assertEquals(InviteCode.parse(code).federationId(), id)
        assertEquals("Test federation", federation.name())
        assertEquals(Network.SIGNET, federation.network())
        assertEquals(code, federation.inviteCode().display())
        val kinds = setOf(OperationKind.ECASH_SEND, OperationKind.ECASH_RECEIVE, OperationKind.LN_SEND, OperationKind.LN_RECEIVE)
        // The ecash module gives the two ECASH kinds and lightning gives the two LN kinds; without
        // onchain, onchain() is null.
        assertEquals(kinds, federation.capabilities().toSet())
        assertTrue(federation.ecash() != null && federation.lightning() != null)
        assertNull(federation.onchain())
        val unnamed = sdk.join(InviteCode.parse(inviteCode(modules = "onchain", name = null)))
        assertNull(unnamed.name())
        assertTrue(unnamed.ecash() == null && unnamed.lightning() == null && unnamed.onchain() != null)

        assertEquals(setOf(id, unnamed.id()), sdk.federations().map { it.id() }.toSet())
        assertEquals(id, sdk.federation(id)!!.id())
        assertTrue(FederationInfo(id, "Test federation", Network.SIGNET, FederationStatus.Running) in sdk.storedFederations())
        assertEquals(FederationStatus.Running, sdk.federationStatus(id))
        // Joining the same invite a second time is refused.
        expectError(ErrorCode.ALREADY_EXISTS) { sdk.join(InviteCode.parse(code)) }
        assertNull(sdk.federation("00"))
        assertNull(sdk.federationStatus("00"))
    }

    @Test
    fun federationLifecycle() = runBlocking {
        val sdk = newWallet()
        val federation = sdk.join(InviteCode.parse(inviteCode()))
        val id = federation.id()
        val updates = sdk.federationStatusUpdates()
        val first = async { updates.next() }
        delay(200)
        // The status stream stays pending until something changes.
        assertFalse(first.isCompleted)

        sdk.closeFederation(id)
        assertEquals(FederationStatus.Closed, first.await()!!.status)
        assertEquals(FederationStatus.Closed, sdk.federationStatus(id))
        // A closed federation leaves federations() but stays stored, and its modules refuse work.
        assertTrue(sdk.federations().isEmpty())
        assertEquals(listOf(id), sdk.storedFederations().map { it.id })
        expectError(ErrorCode.INVALID_STATE) { federation.lightning()!!.receive(1_000UL, "closed") }

        assertEquals(id, sdk.reopenFederation(id).id())
        assertEquals(FederationStatus.Running, sdk.federationStatus(id))
        assertEquals(listOf(id), sdk.federations().map { it.id() })
        sdk.forgetFederation(id)
        assertTrue(sdk.storedFederations().isEmpty())
        // After the first Closed event, the stream shows the reopen as Running, then Forgetting
        // and Forgotten.
        val seen = List(3) { updates.next()!! }
        assertEquals(List(3) { id }, seen.map { it.id })
        assertEquals(listOf(FederationStatus.Running, FederationStatus.Forgetting, FederationStatus.Forgotten), seen.map { it.status })

        val last = async { updates.next() }
        delay(200)
        assertFalse(last.isCompleted)
        sdk.shutdown()
        // Shutdown ends a pending read with null, and later reads are null too.
        assertNull(last.await())
        assertNull(updates.next())
    }

    @Test
    fun unknownIdsAreNotFound() = runBlocking {
        val sdk = newWallet()
        // Unlike the lookups, which return null, these fail with NOT_FOUND.
        expectError(ErrorCode.NOT_FOUND) { sdk.closeFederation("00") }
        expectError(ErrorCode.NOT_FOUND) { sdk.reopenFederation("00") }
        expectError(ErrorCode.NOT_FOUND) { sdk.forgetFederation("00") }
    }

    @Test
    fun federationMetadata() = runBlocking {
        val sdk = newWallet()
        // meta. keys go to config metadata; revision and consensus. keys form consensus metadata.
        val extra = "meta.site=a&meta.lang=en&revision=3&consensus.site=b&consensus.motd=hi"
        val meta = sdk.join(InviteCode.parse(inviteCode(extra = extra))).meta()
        val config = meta.configMetadata()
        assertEquals("a", config["site"])
        assertEquals("en", config["lang"])
        val consensus = mapOf("site" to "b", "motd" to "hi")
        assertEquals(ConsensusMetadata(3UL, consensus), meta.consensusMetadata())
        // all() merges the two, with consensus winning on a shared key: site is a in config and b
        // in consensus, so the result is b.
        assertEquals(config + consensus, meta.all())
        assertEquals("b", meta.get("site"))
        assertEquals("en", meta.get("lang"))
        assertNull(meta.get("missing"))
        // An invite with no consensus fields gives null consensus metadata.
        assertNull(sdk.join(InviteCode.parse(inviteCode())).meta().consensusMetadata())
    }
}

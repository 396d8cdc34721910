/*
 * Declares a suspending source of federation updates, pulled one at a time through next.
 */
package org.jalsalor.sdk

interface FederationStatusUpdatesInterface {
    suspend fun next(): FederationInfo?

    companion object
}

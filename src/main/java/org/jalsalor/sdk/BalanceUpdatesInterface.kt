/*
 * Contract for a suspendable stream of balance values; BalanceUpdates implements it.
 */
package org.jalsalor.sdk

interface BalanceUpdatesInterface {
    suspend fun next(): ULong?

    companion object
}

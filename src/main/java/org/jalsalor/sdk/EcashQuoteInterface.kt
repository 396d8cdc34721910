/*
 * Read-only view of a quote's amounts, fee, expiry and federation id.
 */
package org.jalsalor.sdk

interface EcashQuoteInterface {
    fun expiresAt(): ULong
    fun federationId(): String
    fun fee(): ULong
    fun notesValue(): ULong
    fun requestedAmount(): ULong
    fun total(): ULong

    companion object
}

package org.jalsalor.sdk

data class OnchainSendDetails(
    /** Bitcoin address the funds are being sent to. */
    var address: String,
    /** Amount sent to the address. */
    var amount: ULong,
    /** Fee paid. */
    var fee: ULong,
    /** Total amount of the send. */
    var total: ULong,
    /** Creation time. */
    var createdAt: ULong,
) {
    /**
     * Left empty so extension functions can be declared on this type's companion.
     */
    companion object
}

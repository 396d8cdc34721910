/*
 * Send record of notes, amounts, fee, debit and reclaim time; destroy hands every field to
 * Disposable.destroy, which acts only on Disposable values and containers and skips the ULong
 * fields.
 */
package org.jalsalor.sdk

data class EcashSendDetails(
    var notes: Notes,
    var requestedAmount: ULong,
    var notesValue: ULong,
    var fee: ULong,
    var totalDebited: ULong,
    var reclaimAt: ULong,
    var createdAt: ULong
): Disposable {
    override fun destroy() {
        Disposable.destroy(
            this.`notes`,
            this.`requestedAmount`,
            this.`notesValue`,
            this.`fee`,
            this.`totalDebited`,
            this.`reclaimAt`,
            this.`createdAt`
        )
    }
    companion object
}

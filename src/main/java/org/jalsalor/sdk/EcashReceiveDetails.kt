/*
 * Receive record of notes, values, fee and net credit; destroy skips null notes and the unsigned
 * numbers, which match no branch.
 */
package org.jalsalor.sdk

data class EcashReceiveDetails(
    var notes: Notes?,
    var notesValue: ULong,
    var fee: ULong,
    var netCredit: ULong,
    var createdAt: ULong
): Disposable {
    override fun destroy() {
        Disposable.destroy(
            this.`notes`,
            this.`notesValue`,
            this.`fee`,
            this.`netCredit`,
            this.`createdAt`
        )
    }
    companion object
}

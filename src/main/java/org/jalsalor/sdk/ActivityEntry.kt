/*
 * Record pairing an operation with its direction, amount and creation time; destroy frees the
 * operation and skips the plain fields.
 */
package org.jalsalor.sdk

data class ActivityEntry(
    var operation: AnyOperation,
    var direction: Direction?,
    var amount: ULong?,
    var createdAt: ULong
): Disposable {
    override fun destroy() {
        Disposable.destroy(
            this.`operation`,
            this.`direction`,
            this.`amount`,
            this.`createdAt`
        )
    }
    companion object
}

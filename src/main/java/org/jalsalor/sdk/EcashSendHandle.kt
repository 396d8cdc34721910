/*
 * Result of Ecash.send, holding the notes plus the operation; destroy passes both to
 * Disposable.destroy.
 */
package org.jalsalor.sdk

data class EcashSendHandle(
    var notes: Notes,
    var operation: EcashSendOperation
): Disposable {
    override fun destroy() {
        Disposable.destroy(
            this.`notes`,
            this.`operation`
        )
    }
    companion object
}

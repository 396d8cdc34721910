/*
 * Pairs an invoice string with its operation; destroy() hands both fields, invoice first, to
 * Disposable.destroy.
 */
package org.jalsalor.sdk

data class LnReceiveHandle(
    var invoice: String,
    var operation: LnReceiveOperation
): Disposable {
    override fun destroy() {
        Disposable.destroy(
            this.`invoice`,
            this.`operation`
        )
    }
    companion object
}

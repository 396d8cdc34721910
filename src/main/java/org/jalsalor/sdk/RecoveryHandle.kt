/*
 * Pairs a recovered federation with its recovery progress; destroy() hands both to
 * Disposable.destroy so that one call releases the two native objects.
 */
package org.jalsalor.sdk

data class RecoveryHandle(
    var federation: Federation,
    var progress: RecoveryOperation
): Disposable {
    override fun destroy() {
        Disposable.destroy(
            this.`federation`,
            this.`progress`
        )
    }
    companion object
}

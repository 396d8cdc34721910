/*
 * One page of activity entries plus a cursor; destroy walks the entry list and destroys each
 * entry, which in turn destroys its operation.
 */
package org.jalsalor.sdk

data class ActivityPage(
    var entries: List<ActivityEntry>,
    var nextCursor: String?
): Disposable {
    override fun destroy() {
        Disposable.destroy(
            this.`entries`,
            this.`nextCursor`
        )
    }
    companion object
}

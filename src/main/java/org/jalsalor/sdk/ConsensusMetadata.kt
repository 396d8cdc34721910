/*
 * Plain record of a revision number and string key-value pairs; not Disposable.
 */
package org.jalsalor.sdk

data class ConsensusMetadata(
    var revision: ULong,
    var values: Map<String, String>
) {
    companion object
}

/*
 * Error details as version, kind and bytes, with equality comparing payload by content.
 */
package org.jalsalor.sdk

data class RawErrorDetails(
    var version: UInt,
    var kind: String,
    var payload: ByteArray
) {
    // ByteArray compares by identity, so payload is compared by content here.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RawErrorDetails) return false
        return version == other.version && kind == other.kind && payload.contentEquals(other.payload)
    }

    /**
     * Combines the three hashes with 31 as multiplier: version 2 starts result at 2, which then
     * becomes 62 plus kind's hash. Mutating payload changes the hash.
     */
    override fun hashCode(): Int {
        var result = version.hashCode()
        result = 31 * result + kind.hashCode()
        result = 31 * result + payload.contentHashCode()
        return result
    }

    companion object
}

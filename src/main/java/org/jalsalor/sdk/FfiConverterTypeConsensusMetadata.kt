/*
 * Serializes ConsensusMetadata as its revision followed by its string map.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeConsensusMetadata: FfiConverterRustBuffer<ConsensusMetadata> {
    override fun read(buf: ByteBuffer): ConsensusMetadata {
        return ConsensusMetadata(
            revision = FfiConverterULong.read(buf),
            values = FfiConverterMapStringString.read(buf),
        )
    }

    /**
     * The size is the revision's size plus the map's bound; an empty map adds only its four count
     * bytes.
     */
    override fun allocationSize(value: ConsensusMetadata) = (
            FfiConverterULong.allocationSize(value.revision) +
            FfiConverterMapStringString.allocationSize(value.values)
    )

    override fun write(value: ConsensusMetadata, buf: ByteBuffer) {
        FfiConverterULong.write(value.revision, buf)
        FfiConverterMapStringString.write(value.values, buf)
    }
}

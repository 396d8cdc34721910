/*
 * Encodes a nullable ConsensusMetadata as a tag byte: 0 alone for null, or 1 followed by the
 * revision and values map as FfiConverterTypeConsensusMetadata lays them out.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterOptionalTypeConsensusMetadata: FfiConverterRustBuffer<ConsensusMetadata?> {
    override fun read(buf: ByteBuffer): ConsensusMetadata? {
        // Any non-zero tag is treated as present, so the payload must follow it.
        if (buf.get().toInt() == 0) {
            return null
        }
        return FfiConverterTypeConsensusMetadata.read(buf)
    }

    override fun allocationSize(value: ConsensusMetadata?): ULong {
        if (value == null) {
            return 1UL
        } else {
            return 1UL + FfiConverterTypeConsensusMetadata.allocationSize(value)
        }
    }

    override fun write(value: ConsensusMetadata?, buf: ByteBuffer) {
        if (value == null) {
            buf.put(0)
        } else {
            buf.put(1)
            FfiConverterTypeConsensusMetadata.write(value, buf)
        }
    }
}

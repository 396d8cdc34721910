/*
 * Passes a RecoveryOperation across the boundary as a Long handle. lower takes the handle from
 * uniffiCloneHandle, lift wraps a received handle in a new RecoveryOperation, and read and write
 * move that handle as 8 bytes.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeRecoveryOperation : FfiConverter<RecoveryOperation, Long> {
  override fun lower(value: RecoveryOperation): Long {
    return value.uniffiCloneHandle()
  }

  override fun lift(value: Long): RecoveryOperation {
    return RecoveryOperation(UniffiWithHandle, value)
  }

  override fun read(buf: ByteBuffer): RecoveryOperation {
    return lift(buf.getLong())
  }

  // The object is serialized as its 64-bit handle
  override fun allocationSize(value: RecoveryOperation) = 8UL

  override fun write(
    value: RecoveryOperation,
    buf: ByteBuffer,
  ) {
    buf.putLong(lower(value))
  }
}

/*
 * Moves RecoveryOperationUpdates objects as Long handles. write puts the value from lower, which
 * calls uniffiCloneHandle, into the buffer. read takes 8 bytes, and lift wraps them in a
 * RecoveryOperationUpdates built with UniffiWithHandle.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeRecoveryOperationUpdates : FfiConverter<RecoveryOperationUpdates, Long> {
  override fun lower(value: RecoveryOperationUpdates): Long {
    return value.uniffiCloneHandle()
  }

  override fun lift(value: Long): RecoveryOperationUpdates {
    return RecoveryOperationUpdates(UniffiWithHandle, value)
  }

  override fun read(buf: ByteBuffer): RecoveryOperationUpdates {
    return lift(buf.getLong())
  }

  // The object is serialized as its 64-bit handle
  override fun allocationSize(value: RecoveryOperationUpdates) = 8UL

  override fun write(
    value: RecoveryOperationUpdates,
    buf: ByteBuffer,
  ) {
    buf.putLong(lower(value))
  }
}

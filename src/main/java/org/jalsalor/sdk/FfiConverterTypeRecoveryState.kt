/*
 * Encodes the RecoveryState variants as an Int tag, and Failed is followed by its reason string.
 * read, write and allocationSize must agree on the tags 1 to 3, and any other tag on read throws a
 * RuntimeException.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeRecoveryState : FfiConverterRustBuffer<RecoveryState> {
  // Variants are tagged with a 1-based Int
  override fun read(buf: ByteBuffer): RecoveryState =
    when (buf.getInt()) {
      1 -> RecoveryState.Running
      2 -> RecoveryState.Done
      3 ->
        RecoveryState.Failed(
          FfiConverterString.read(buf),
        )
      else -> throw RuntimeException("invalid enum value, something is very wrong!!")
    }

  /**
   * Running and Done take only their 4-byte tag, while Failed adds the encoded size of its reason
   * string.
   */
  override fun allocationSize(value: RecoveryState) =
    when (value) {
      is RecoveryState.Running -> 4UL
      is RecoveryState.Done -> 4UL
      is RecoveryState.Failed -> {
        4UL + FfiConverterString.allocationSize(value.reason)
      }
    }

  override fun write(
    value: RecoveryState,
    buf: ByteBuffer,
  ) {
    when (value) {
      is RecoveryState.Running -> {
        buf.putInt(1)
        Unit
      }
      is RecoveryState.Done -> {
        buf.putInt(2)
        Unit
      }
      is RecoveryState.Failed -> {
        buf.putInt(3)
        FfiConverterString.write(value.reason, buf)
      }
    }
  }
}

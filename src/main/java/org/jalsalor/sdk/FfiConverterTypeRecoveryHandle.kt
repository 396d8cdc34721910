/*
 * Converts a RecoveryHandle to and from a ByteBuffer as its federation followed by its progress,
 * each through that type's converter. read, write and allocationSize must keep this order.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeRecoveryHandle : FfiConverterRustBuffer<RecoveryHandle> {
  override fun read(buf: ByteBuffer): RecoveryHandle {
    return RecoveryHandle(
      federation =
        FfiConverterTypeFederation.read(
          buf,
        ),
      progress =
        FfiConverterTypeRecoveryOperation.read(
          buf,
        ),
    )
  }

  override fun allocationSize(value: RecoveryHandle) =
    (
      FfiConverterTypeFederation.allocationSize(value.federation) +
        FfiConverterTypeRecoveryOperation.allocationSize(value.progress)
    )

  override fun write(
    value: RecoveryHandle,
    buf: ByteBuffer,
  ) {
    FfiConverterTypeFederation.write(value.federation, buf)
    // The progress object goes out as its 8-byte handle, as FfiConverterTypeRecoveryOperation
    // writes it.
    FfiConverterTypeRecoveryOperation.write(value.progress, buf)
  }
}

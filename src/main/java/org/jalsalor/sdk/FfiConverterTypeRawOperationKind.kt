/*
 * Converts a RawOperationKind to and from a ByteBuffer by handing each field to its own converter.
 * read, write and allocationSize all take kind, module and schemaVersion in that order, and
 * changing the order in any one of them misaligns every later field.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeRawOperationKind : FfiConverterRustBuffer<RawOperationKind> {
  override fun read(buf: ByteBuffer): RawOperationKind {
    return RawOperationKind(
      kind =
        FfiConverterString.read(
          buf,
        ),
      module =
        FfiConverterOptionalString.read(
          buf,
        ),
      schemaVersion =
        FfiConverterOptionalUInt.read(
          buf,
        ),
    )
  }

  /**
   * Sums the three field sizes, which matches the bytes that write emits.
   */
  override fun allocationSize(value: RawOperationKind) =
    (
      FfiConverterString.allocationSize(value.kind) +
        FfiConverterOptionalString.allocationSize(value.module) +
        FfiConverterOptionalUInt.allocationSize(value.schemaVersion)
    )

  override fun write(
    value: RawOperationKind,
    buf: ByteBuffer,
  ) {
    FfiConverterString.write(value.kind, buf)
    FfiConverterOptionalString.write(value.module, buf)
    FfiConverterOptionalUInt.write(value.schemaVersion, buf)
  }
}

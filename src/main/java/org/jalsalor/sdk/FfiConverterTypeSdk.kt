/*
 * Passes an Sdk object as its Long handle. write stores the handle from uniffiCloneHandle as 8
 * bytes, and read lifts such a handle into a new Sdk.
 */
package org.jalsalor.sdk

import java.nio.ByteBuffer

public object FfiConverterTypeSdk : FfiConverter<Sdk, Long> {
  override fun lower(value: Sdk): Long {
    return value.uniffiCloneHandle()
  }

  override fun lift(value: Long): Sdk {
    return Sdk(UniffiWithHandle, value)
  }

  override fun read(buf: ByteBuffer): Sdk {
    return lift(buf.getLong())
  }

  // The object is serialized as its 64-bit handle
  override fun allocationSize(value: Sdk) = 8UL

  override fun write(
    value: Sdk,
    buf: ByteBuffer,
  ) {
    buf.putLong(lower(value))
  }
}

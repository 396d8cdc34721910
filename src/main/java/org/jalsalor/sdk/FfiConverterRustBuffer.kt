/*
 * Buffer-carried converters get lift and lower from liftFromRustBuffer and lowerIntoRustBuffer.
 */
package org.jalsalor.sdk

interface FfiConverterRustBuffer<KotlinType> : FfiConverter<KotlinType, RustBuffer.ByValue> {
    override fun lift(value: RustBuffer.ByValue) = liftFromRustBuffer(value)

    override fun lower(value: KotlinType) = lowerIntoRustBuffer(value)
}

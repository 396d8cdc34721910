package org.jalsalor.sdk

// Opens the wallet kept in dataDir, or creates it there
@Throws(Exception::class)
suspend fun createJalsalorSdk(dataDir: String, mnemonic: Mnemonic?): Sdk =
    uniffiRustCallAsync(
        UniffiLib.uniffi_jalsalor_sdk_fn_func_create_jalsalor_sdk(
            FfiConverterString.lower(dataDir),
            FfiConverterOptionalTypeMnemonic.lower(mnemonic),
        ),
        { future, callback, continuation -> UniffiLib.ffi_jalsalor_sdk_rust_future_poll_u64(future, callback, continuation) },
        { future, continuation -> UniffiLib.ffi_jalsalor_sdk_rust_future_complete_u64(future, continuation) },
        { future -> UniffiLib.ffi_jalsalor_sdk_rust_future_free_u64(future) },
        { FfiConverterTypeSdk.lift(it) },
        Exception.ErrorHandler,
    )

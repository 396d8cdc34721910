/*
 * Declares the whole native call surface of the jalsalor_sdk library as JNA direct-mapped
 * functions on one singleton, which loads and binds the library the first time any member is
 * touched. Most entries take one of three shapes. Clone/free pairs manage object handles. Methods
 * that take a UniffiRustCallStatus return their value at once. Methods without one return a future
 * handle instead. Future handles are driven by the ffi_jalsalor_sdk_rust_future_* group in the
 * order poll, complete, free. Serialized values cross as RustBuffer structs handled by the
 * rustbuffer_* group, and handles and unsigned integers travel in signed Kotlin types.
 */
package org.jalsalor.sdk

import com.sun.jna.Native

/**
 * Because this is an object, its init block runs once, on the first access to any member. That
 * includes CLEANER, so reading CLEANER alone is enough to load and bind the native library.
 */
@Suppress("NAME_SHADOWING")
internal object UniffiLib {
    /**
     * UniffiCleaner.create() runs on the first read and the result is reused after that. Kotlin's
     * default lazy mode is synchronized, so threads racing on that first read still share one
     * instance.
     */
    internal val CLEANER: UniffiCleaner by lazy { UniffiCleaner.create() }

    /**
     * If anything in this block throws, the object fails to initialize. Every later access to
     * UniffiLib or any of its functions then fails too, rather than retrying the load.
     */
    init {
        // uniffiLoadThroughArt runs before Native.register. Registration then needs
        // findLibraryName to resolve the same library name that was passed here.
        uniffiLoadThroughArt("jalsalor_sdk")
        // Bind the external functions below directly to the native library.
        Native.register(UniffiLib::class.java, findLibraryName("jalsalor_sdk"))
    }

    /**
     * Each clone_* entry returns a handle to the same native object as its input, counted
     * separately from it. Each free_* entry releases one handle. Every handle obtained should
     * reach its free_* exactly once. A handle used after its free, or freed twice, refers to
     * released native memory.
     */
    external fun uniffi_jalsalor_sdk_fn_clone_ecash(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Long
    /**
     * The UniffiRustCallStatus argument is a JNA Structure passed by reference, and the native
     * side writes the call's outcome into it. The caller checks that status before trusting the
     * return value, which is only a placeholder when the call failed.
     */
    external fun uniffi_jalsalor_sdk_fn_free_ecash(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Unit
    /**
     * Methods of this shape take no call status, so the Long they return is a future handle, not
     * the result itself. The real value, or an error, is obtained later by polling that handle and
     * then calling the matching ffi_jalsalor_sdk_rust_future_complete_* entry.
     */
    external fun uniffi_jalsalor_sdk_fn_method_ecash_quote(`ptr`: Long, `amount`: Long): Long
    external fun uniffi_jalsalor_sdk_fn_method_ecash_receive(`ptr`: Long, `notes`: Long): Long
    /**
     * quote crosses as a raw Long. Nothing on this side checks that it is a quote handle, so any
     * other Long passed here reaches native code as-is.
     */
    external fun uniffi_jalsalor_sdk_fn_method_ecash_send(`ptr`: Long, `quote`: Long): Long
    external fun uniffi_jalsalor_sdk_fn_clone_ecashquote(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Long
    external fun uniffi_jalsalor_sdk_fn_free_ecashquote(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Unit
    /**
     * Unlike the future-returning methods above, these quote getters answer synchronously. The
     * Long comes back directly, and only the status filled in by the same call says whether it is
     * valid.
     */
    external fun uniffi_jalsalor_sdk_fn_method_ecashquote_expires_at(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    /**
     * A RustBuffer.ByValue return is a struct handed back by value. It carries serialized bytes
     * that the caller decodes and then releases with ffi_jalsalor_sdk_rustbuffer_free.
     */
    external fun uniffi_jalsalor_sdk_fn_method_ecashquote_federation_id(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_jalsalor_sdk_fn_method_ecashquote_fee(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_jalsalor_sdk_fn_method_ecashquote_notes_value(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_jalsalor_sdk_fn_method_ecashquote_requested_amount(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_jalsalor_sdk_fn_method_ecashquote_total(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_jalsalor_sdk_fn_clone_error(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Long
    external fun uniffi_jalsalor_sdk_fn_free_error(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Unit
    /**
     * The error object exposes code, details and reason only as serialized buffers. Each is read
     * through its own synchronous call with its own status, so one failing read does not affect
     * the others.
     */
    external fun uniffi_jalsalor_sdk_fn_method_error_code(`ptr`: Long, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue
    external fun uniffi_jalsalor_sdk_fn_method_error_details(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_jalsalor_sdk_fn_method_error_reason(`ptr`: Long, uniffi_out_err: UniffiRustCallStatus): RustBuffer.ByValue
    external fun uniffi_jalsalor_sdk_fn_clone_balanceupdates(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_jalsalor_sdk_fn_free_balanceupdates(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * Each call starts a new future for the next item of the stream. The stream handle passed as
     * ptr is separate from that future and is still released with free_balanceupdates when the
     * caller is done with it.
     */
    external fun uniffi_jalsalor_sdk_fn_method_balanceupdates_next(`ptr`: Long): Long
    external fun uniffi_jalsalor_sdk_fn_clone_federation(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Long
    external fun uniffi_jalsalor_sdk_fn_free_federation(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Unit
    /**
     * cursor is a serialized buffer and limit a 16-bit Short. A caller narrowing an Int with
     * toShort() wraps values out of range; for example, 40000 becomes -25536.
     */
    external fun uniffi_jalsalor_sdk_fn_method_federation_activity(`ptr`: Long, 
        `cursor`: RustBuffer.ByValue,
        `limit`: Short,
    ): Long
    /**
     * Even a plain balance read is future-based here: the Long is a future handle, not an amount.
     */
    external fun uniffi_jalsalor_sdk_fn_method_federation_balance(`ptr`: Long): Long
    /**
     * This returns synchronously with a new BalanceUpdates handle. Items are then pulled through
     * balanceupdates_next, and the handle itself is released with free_balanceupdates.
     */
    external fun uniffi_jalsalor_sdk_fn_method_federation_balance_updates(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_jalsalor_sdk_fn_method_federation_capabilities(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_jalsalor_sdk_fn_method_federation_id(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * invite_code and meta return an object handle as a bare Long. name, network and the ecash,
     * lightning and onchain accessors below return RustBuffer values instead, so the two shapes
     * need different decoding and freeing.
     */
    external fun uniffi_jalsalor_sdk_fn_method_federation_invite_code(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_jalsalor_sdk_fn_method_federation_meta(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_jalsalor_sdk_fn_method_federation_name(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_jalsalor_sdk_fn_method_federation_network(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Ecash has its own clone and free entries, yet this accessor returns a RustBuffer rather than
     * a bare handle. The result is decoded from the buffer instead of being used directly as a
     * Long. The lightning and onchain accessors follow the same shape.
     */
    external fun uniffi_jalsalor_sdk_fn_method_federation_ecash(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_jalsalor_sdk_fn_method_federation_lightning(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_jalsalor_sdk_fn_method_federation_onchain(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * id is a serialized buffer, and the lookup result comes through a future handle rather than
     * directly.
     */
    external fun uniffi_jalsalor_sdk_fn_method_federation_operation(`ptr`: Long, `id`: RustBuffer.ByValue): Long
    external fun uniffi_jalsalor_sdk_fn_clone_ecashreceiveoperation(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_jalsalor_sdk_fn_free_ecashreceiveoperation(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * The same split repeats for every operation type that follows. await_final, details and state
     * return future handles. id answers synchronously with a buffer, and updates returns a new
     * updates-stream handle at once.
     */
    external fun uniffi_jalsalor_sdk_fn_method_ecashreceiveoperation_await_final(`ptr`: Long): Long
    external fun uniffi_jalsalor_sdk_fn_method_ecashreceiveoperation_details(`ptr`: Long): Long
    external fun uniffi_jalsalor_sdk_fn_method_ecashreceiveoperation_id(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_jalsalor_sdk_fn_method_ecashreceiveoperation_state(`ptr`: Long): Long
    external fun uniffi_jalsalor_sdk_fn_method_ecashreceiveoperation_updates(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_jalsalor_sdk_fn_clone_ecashreceiveoperationupdates(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_jalsalor_sdk_fn_free_ecashreceiveoperationupdates(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * This stream works like balanceupdates_next: every call yields a fresh future handle for one
     * item, while the stream handle stays valid until its own free_* call.
     */
    external fun uniffi_jalsalor_sdk_fn_method_ecashreceiveoperationupdates_next(`ptr`: Long): Long
    external fun uniffi_jalsalor_sdk_fn_clone_ecashsendoperation(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_jalsalor_sdk_fn_free_ecashsendoperation(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_jalsalor_sdk_fn_method_ecashsendoperation_await_final(`ptr`: Long): Long
    external fun uniffi_jalsalor_sdk_fn_method_ecashsendoperation_details(`ptr`: Long): Long
    external fun uniffi_jalsalor_sdk_fn_method_ecashsendoperation_id(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * This is a native method call that returns a future handle for the cancel request. It is
     * distinct from ffi_jalsalor_sdk_rust_future_cancel_*, which acts on a future handle rather
     * than on an operation.
     */
    external fun uniffi_jalsalor_sdk_fn_method_ecashsendoperation_request_cancel(`ptr`: Long): Long
    external fun uniffi_jalsalor_sdk_fn_method_ecashsendoperation_state(`ptr`: Long): Long
    external fun uniffi_jalsalor_sdk_fn_method_ecashsendoperation_updates(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_jalsalor_sdk_fn_clone_ecashsendoperationupdates(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_jalsalor_sdk_fn_free_ecashsendoperationupdates(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_jalsalor_sdk_fn_method_ecashsendoperationupdates_next(`ptr`: Long): Long
    external fun uniffi_jalsalor_sdk_fn_clone_lnreceiveoperation(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Long
    external fun uniffi_jalsalor_sdk_fn_free_lnreceiveoperation(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Unit
    /**
     * Lightning receive operations repeat the operation shape: three future-returning reads, a
     * synchronous id and a synchronous updates stream.
     */
    external fun uniffi_jalsalor_sdk_fn_method_lnreceiveoperation_await_final(`ptr`: Long): Long
    external fun uniffi_jalsalor_sdk_fn_method_lnreceiveoperation_details(`ptr`: Long): Long
    external fun uniffi_jalsalor_sdk_fn_method_lnreceiveoperation_id(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_jalsalor_sdk_fn_method_lnreceiveoperation_state(`ptr`: Long): Long
    external fun uniffi_jalsalor_sdk_fn_method_lnreceiveoperation_updates(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_jalsalor_sdk_fn_clone_lnreceiveoperationupdates(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_jalsalor_sdk_fn_free_lnreceiveoperationupdates(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_jalsalor_sdk_fn_method_lnreceiveoperationupdates_next(`ptr`: Long): Long
    external fun uniffi_jalsalor_sdk_fn_clone_lnsendoperation(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Long
    external fun uniffi_jalsalor_sdk_fn_free_lnsendoperation(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Unit
    external fun uniffi_jalsalor_sdk_fn_method_lnsendoperation_await_final(`ptr`: Long): Long
    external fun uniffi_jalsalor_sdk_fn_method_lnsendoperation_details(`ptr`: Long): Long
    external fun uniffi_jalsalor_sdk_fn_method_lnsendoperation_id(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_jalsalor_sdk_fn_method_lnsendoperation_state(`ptr`: Long): Long
    external fun uniffi_jalsalor_sdk_fn_method_lnsendoperation_updates(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_jalsalor_sdk_fn_clone_lnsendoperationupdates(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_jalsalor_sdk_fn_free_lnsendoperationupdates(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_jalsalor_sdk_fn_method_lnsendoperationupdates_next(`ptr`: Long): Long
    /**
     * Onchain operations use the same layout, so code that drives one operation type can drive
     * these with the names swapped.
     */
    external fun uniffi_jalsalor_sdk_fn_clone_onchainreceiveoperation(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_jalsalor_sdk_fn_free_onchainreceiveoperation(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_jalsalor_sdk_fn_method_onchainreceiveoperation_await_final(`ptr`: Long): Long
    external fun uniffi_jalsalor_sdk_fn_method_onchainreceiveoperation_details(`ptr`: Long): Long
    external fun uniffi_jalsalor_sdk_fn_method_onchainreceiveoperation_id(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_jalsalor_sdk_fn_method_onchainreceiveoperation_state(`ptr`: Long): Long
    external fun uniffi_jalsalor_sdk_fn_method_onchainreceiveoperation_updates(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_jalsalor_sdk_fn_clone_onchainreceiveoperationupdates(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_jalsalor_sdk_fn_free_onchainreceiveoperationupdates(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_jalsalor_sdk_fn_method_onchainreceiveoperationupdates_next(`ptr`: Long): Long
    external fun uniffi_jalsalor_sdk_fn_clone_onchainsendoperation(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_jalsalor_sdk_fn_free_onchainsendoperation(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_jalsalor_sdk_fn_method_onchainsendoperation_await_final(`ptr`: Long): Long
    external fun uniffi_jalsalor_sdk_fn_method_onchainsendoperation_details(`ptr`: Long): Long
    external fun uniffi_jalsalor_sdk_fn_method_onchainsendoperation_id(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_jalsalor_sdk_fn_method_onchainsendoperation_state(`ptr`: Long): Long
    external fun uniffi_jalsalor_sdk_fn_method_onchainsendoperation_updates(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_jalsalor_sdk_fn_clone_onchainsendoperationupdates(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_jalsalor_sdk_fn_free_onchainsendoperationupdates(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_jalsalor_sdk_fn_method_onchainsendoperationupdates_next(`ptr`: Long): Long
    /**
     * The recovery operation has no details entry, unlike the ecash, lightning and onchain
     * operations. Apart from that, await_final, id, state and updates have the same shapes as
     * theirs.
     */
    external fun uniffi_jalsalor_sdk_fn_clone_recoveryoperation(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_jalsalor_sdk_fn_free_recoveryoperation(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Unit
    external fun uniffi_jalsalor_sdk_fn_method_recoveryoperation_await_final(`ptr`: Long): Long
    external fun uniffi_jalsalor_sdk_fn_method_recoveryoperation_id(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_jalsalor_sdk_fn_method_recoveryoperation_state(`ptr`: Long): Long
    external fun uniffi_jalsalor_sdk_fn_method_recoveryoperation_updates(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_jalsalor_sdk_fn_clone_recoveryoperationupdates(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_jalsalor_sdk_fn_free_recoveryoperationupdates(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    external fun uniffi_jalsalor_sdk_fn_method_recoveryoperationupdates_next(`ptr`: Long): Long
    external fun uniffi_jalsalor_sdk_fn_clone_lightning(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Long
    external fun uniffi_jalsalor_sdk_fn_free_lightning(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Unit
    /**
     * amount crosses as a Long and description as a serialized buffer. The result comes through a
     * future handle.
     */
    external fun uniffi_jalsalor_sdk_fn_method_lightning_receive(`ptr`: Long, 
        `amount`: Long,
        `description`: RustBuffer.ByValue,
    ): Long
    external fun uniffi_jalsalor_sdk_fn_method_lightning_send(`ptr`: Long, `quote`: Long): Long
    /**
     * quote turns an invoice buffer into a future handle. send takes a quote handle as a plain
     * Long, so the quote's handle has to be resolved from its future before send can be called.
     */
    external fun uniffi_jalsalor_sdk_fn_method_lightning_quote(`ptr`: Long, `invoice`: RustBuffer.ByValue): Long
    external fun uniffi_jalsalor_sdk_fn_clone_lnquote(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Long
    external fun uniffi_jalsalor_sdk_fn_free_lnquote(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Unit
    external fun uniffi_jalsalor_sdk_fn_method_lnquote_expires_at(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_jalsalor_sdk_fn_method_lnquote_fee(`ptr`: Long, uniffi_out_err: UniffiRustCallStatus): Long
    /**
     * The fee breakdown and route are returned as serialized buffers, while fee, invoice_amount
     * and total come back as Long values, all synchronously with a status.
     */
    external fun uniffi_jalsalor_sdk_fn_method_lnquote_fee_breakdown(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_jalsalor_sdk_fn_method_lnquote_invoice_amount(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_jalsalor_sdk_fn_method_lnquote_route(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_jalsalor_sdk_fn_method_lnquote_total(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_jalsalor_sdk_fn_clone_meta(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Long
    external fun uniffi_jalsalor_sdk_fn_free_meta(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Unit
    /**
     * Metadata access is split. config_metadata returns a buffer at once, while all,
     * consensus_metadata and get, which takes a serialized key, each return a future handle.
     */
    external fun uniffi_jalsalor_sdk_fn_method_meta_all(`ptr`: Long): Long
    external fun uniffi_jalsalor_sdk_fn_method_meta_config_metadata(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_jalsalor_sdk_fn_method_meta_consensus_metadata(`ptr`: Long): Long
    external fun uniffi_jalsalor_sdk_fn_method_meta_get(`ptr`: Long, `key`: RustBuffer.ByValue): Long
    external fun uniffi_jalsalor_sdk_fn_clone_onchain(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Long
    external fun uniffi_jalsalor_sdk_fn_free_onchain(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Unit
    /**
     * receive takes only the object pointer and returns a future handle. quote below needs an
     * address buffer and an amount.
     */
    external fun uniffi_jalsalor_sdk_fn_method_onchain_receive(`ptr`: Long): Long
    external fun uniffi_jalsalor_sdk_fn_method_onchain_send(`ptr`: Long, `quote`: Long): Long
    external fun uniffi_jalsalor_sdk_fn_method_onchain_quote(`ptr`: Long, 
        `address`: RustBuffer.ByValue,
        `amount`: Long,
    ): Long
    external fun uniffi_jalsalor_sdk_fn_clone_onchainquote(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Long
    external fun uniffi_jalsalor_sdk_fn_free_onchainquote(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Unit
    external fun uniffi_jalsalor_sdk_fn_method_onchainquote_amount(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_jalsalor_sdk_fn_method_onchainquote_expires_at(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_jalsalor_sdk_fn_method_onchainquote_fee(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    /**
     * As with the lightning quote, only the breakdown is serialized; amount, expires_at, fee and
     * total are plain Long reads.
     */
    external fun uniffi_jalsalor_sdk_fn_method_onchainquote_fee_breakdown(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_jalsalor_sdk_fn_method_onchainquote_total(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_jalsalor_sdk_fn_clone_anyoperation(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Long
    external fun uniffi_jalsalor_sdk_fn_free_anyoperation(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Unit
    /**
     * Each as_* accessor returns a serialized buffer rather than a bare object handle, so its
     * result is decoded from the buffer. kind, raw_kind, support and supported_kind use the same
     * buffer shape.
     */
    external fun uniffi_jalsalor_sdk_fn_method_anyoperation_as_ecash_receive(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_jalsalor_sdk_fn_method_anyoperation_as_ecash_send(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_jalsalor_sdk_fn_method_anyoperation_as_ln_receive(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_jalsalor_sdk_fn_method_anyoperation_as_ln_send(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_jalsalor_sdk_fn_method_anyoperation_as_onchain_receive(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_jalsalor_sdk_fn_method_anyoperation_as_onchain_send(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_jalsalor_sdk_fn_method_anyoperation_as_recovery(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_jalsalor_sdk_fn_method_anyoperation_id(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_jalsalor_sdk_fn_method_anyoperation_kind(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_jalsalor_sdk_fn_method_anyoperation_raw_kind(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_jalsalor_sdk_fn_method_anyoperation_support(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_jalsalor_sdk_fn_method_anyoperation_supported_kind(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_jalsalor_sdk_fn_clone_federationstatusupdates(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_jalsalor_sdk_fn_free_federationstatusupdates(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * This is the same one-future-per-item stream shape as the other *_next entries.
     */
    external fun uniffi_jalsalor_sdk_fn_method_federationstatusupdates_next(`ptr`: Long): Long
    external fun uniffi_jalsalor_sdk_fn_clone_sdk(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Long
    external fun uniffi_jalsalor_sdk_fn_free_sdk(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Unit
    /**
     * invite is an InviteCode handle passed as a plain Long, for example one from
     * constructor_invitecode_parse. join and preview below take it the same way.
     */
    external fun uniffi_jalsalor_sdk_fn_method_sdk_recover(`ptr`: Long, `invite`: Long): Long
    external fun uniffi_jalsalor_sdk_fn_method_sdk_recovery_status(`ptr`: Long, `id`: RustBuffer.ByValue): Long
    external fun uniffi_jalsalor_sdk_fn_method_sdk_resume_recovery(`ptr`: Long, `id`: RustBuffer.ByValue): Long
    /**
     * These SDK lookups by id answer synchronously with a buffer and status. close, forget and
     * reopen with the same id argument return future handles instead.
     */
    external fun uniffi_jalsalor_sdk_fn_method_sdk_federation(`ptr`: Long, 
        `id`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_jalsalor_sdk_fn_method_sdk_federation_status(`ptr`: Long, 
        `id`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_jalsalor_sdk_fn_method_sdk_federations(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_jalsalor_sdk_fn_method_sdk_close_federation(`ptr`: Long, `id`: RustBuffer.ByValue): Long
    /**
     * This returns a Mnemonic handle synchronously. Like every handle received from native code,
     * it is released with its own free call, free_mnemonic.
     */
    external fun uniffi_jalsalor_sdk_fn_method_sdk_export_mnemonic(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_jalsalor_sdk_fn_method_sdk_federation_status_updates(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_jalsalor_sdk_fn_method_sdk_forget_federation(`ptr`: Long, `id`: RustBuffer.ByValue): Long
    external fun uniffi_jalsalor_sdk_fn_method_sdk_join(`ptr`: Long, `invite`: Long): Long
    external fun uniffi_jalsalor_sdk_fn_method_sdk_preview(`ptr`: Long, `invite`: Long): Long
    external fun uniffi_jalsalor_sdk_fn_method_sdk_reopen_federation(`ptr`: Long, `id`: RustBuffer.ByValue): Long
    /**
     * shutdown returns a future handle. Its completion, not this call's return, marks the end of
     * the work.
     */
    external fun uniffi_jalsalor_sdk_fn_method_sdk_shutdown(`ptr`: Long): Long
    external fun uniffi_jalsalor_sdk_fn_method_sdk_stored_federations(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_jalsalor_sdk_fn_clone_invitecode(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Long
    external fun uniffi_jalsalor_sdk_fn_free_invitecode(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Unit
    /**
     * A parse failure is reported only through the status. The Long returned in that case is not a
     * handle and must not be passed to methods or to free_invitecode.
     */
    external fun uniffi_jalsalor_sdk_fn_constructor_invitecode_parse(`code`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_jalsalor_sdk_fn_method_invitecode_display(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_jalsalor_sdk_fn_method_invitecode_federation_id(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_jalsalor_sdk_fn_clone_mnemonic(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Long
    external fun uniffi_jalsalor_sdk_fn_free_mnemonic(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Unit
    external fun uniffi_jalsalor_sdk_fn_constructor_mnemonic_from_words(`words`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    /**
     * generate takes no input, yet it still reports failure through the status, like the other
     * constructors.
     */
    external fun uniffi_jalsalor_sdk_fn_constructor_mnemonic_generate(uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_jalsalor_sdk_fn_method_mnemonic_words(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_jalsalor_sdk_fn_clone_notes(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Long
    external fun uniffi_jalsalor_sdk_fn_free_notes(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Unit
    /**
     * This follows the same rule as the other constructors: the returned Long is a Notes handle
     * only when the status reports success.
     */
    external fun uniffi_jalsalor_sdk_fn_constructor_notes_parse(`notes`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    external fun uniffi_jalsalor_sdk_fn_method_notes_display(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    external fun uniffi_jalsalor_sdk_fn_method_notes_value(`ptr`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Long
    /**
     * This entry point has no call status and returns a future handle. dataDir and mnemonic travel
     * as serialized buffers, and the SDK handle or error is obtained only through the rust_future
     * protocol.
     */
    external fun uniffi_jalsalor_sdk_fn_func_create_jalsalor_sdk(`dataDir`: RustBuffer.ByValue,
        `mnemonic`: RustBuffer.ByValue,
    ): Long
    /**
     * size is a byte count passed as a Long, and a failed allocation is reported through the
     * status.
     */
    external fun ffi_jalsalor_sdk_rustbuffer_alloc(`size`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * This builds a native-side RustBuffer from a ForeignBytes struct passed by value; errors
     * arrive through the status.
     */
    external fun ffi_jalsalor_sdk_rustbuffer_from_bytes(`bytes`: ForeignBytes.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * Each RustBuffer that native code hands back is released here exactly once. The buffer must
     * not be read after this call or passed here again.
     */
    external fun ffi_jalsalor_sdk_rustbuffer_free(`buf`: RustBuffer.ByValue,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    /**
     * This returns the buffer grown to hold additional more bytes. The caller continues with the
     * returned value and no longer uses the one it passed in.
     */
    external fun ffi_jalsalor_sdk_rustbuffer_reserve(`buf`: RustBuffer.ByValue,
        `additional`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * The future protocol repeats for every result type. Call poll with a callback and
     * callbackData; native code invokes the callback with that data when the future is ready or
     * should be polled again, and the caller keeps polling until ready. Then complete is called
     * once to take the result and status, and free is called last.
     */
    external fun ffi_jalsalor_sdk_rust_future_poll_u8(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit
    /**
     * cancel stops a future early. The handle still has to go through free afterward, like a
     * completed one.
     */
    external fun ffi_jalsalor_sdk_rust_future_cancel_u8(`handle`: Long): Unit
    external fun ffi_jalsalor_sdk_rust_future_free_u8(`handle`: Long): Unit
    /**
     * Unsigned results arrive in the signed type of the same width. A u8 of 255 comes back as Byte
     * -1, and toInt() and 0xFF recovers 255.
     */
    external fun ffi_jalsalor_sdk_rust_future_complete_u8(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Byte
    external fun ffi_jalsalor_sdk_rust_future_poll_i8(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit
    external fun ffi_jalsalor_sdk_rust_future_cancel_i8(`handle`: Long): Unit
    external fun ffi_jalsalor_sdk_rust_future_free_i8(`handle`: Long): Unit
    external fun ffi_jalsalor_sdk_rust_future_complete_i8(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Byte
    external fun ffi_jalsalor_sdk_rust_future_poll_u16(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit
    external fun ffi_jalsalor_sdk_rust_future_cancel_u16(`handle`: Long): Unit
    external fun ffi_jalsalor_sdk_rust_future_free_u16(`handle`: Long): Unit
    /**
     * A u16 of 65535 arrives as Short -1; toInt() and 0xFFFF gives 65535 back.
     */
    external fun ffi_jalsalor_sdk_rust_future_complete_u16(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Short
    external fun ffi_jalsalor_sdk_rust_future_poll_i16(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit
    external fun ffi_jalsalor_sdk_rust_future_cancel_i16(`handle`: Long): Unit
    external fun ffi_jalsalor_sdk_rust_future_free_i16(`handle`: Long): Unit
    external fun ffi_jalsalor_sdk_rust_future_complete_i16(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Short
    external fun ffi_jalsalor_sdk_rust_future_poll_u32(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit
    external fun ffi_jalsalor_sdk_rust_future_cancel_u32(`handle`: Long): Unit
    external fun ffi_jalsalor_sdk_rust_future_free_u32(`handle`: Long): Unit
    /**
     * A u32 of 4294967295 arrives as Int -1; toLong() and 0xFFFFFFFFL, or toUInt(), recovers it.
     */
    external fun ffi_jalsalor_sdk_rust_future_complete_u32(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Int
    external fun ffi_jalsalor_sdk_rust_future_poll_i32(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit
    external fun ffi_jalsalor_sdk_rust_future_cancel_i32(`handle`: Long): Unit
    external fun ffi_jalsalor_sdk_rust_future_free_i32(`handle`: Long): Unit
    external fun ffi_jalsalor_sdk_rust_future_complete_i32(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Int
    external fun ffi_jalsalor_sdk_rust_future_poll_u64(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit
    external fun ffi_jalsalor_sdk_rust_future_cancel_u64(`handle`: Long): Unit
    external fun ffi_jalsalor_sdk_rust_future_free_u64(`handle`: Long): Unit
    /**
     * A u64 of 2^63 arrives as Long.MIN_VALUE. Only toULong() recovers it, since no wider
     * primitive type exists.
     */
    external fun ffi_jalsalor_sdk_rust_future_complete_u64(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Long
    external fun ffi_jalsalor_sdk_rust_future_poll_i64(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit
    external fun ffi_jalsalor_sdk_rust_future_cancel_i64(`handle`: Long): Unit
    external fun ffi_jalsalor_sdk_rust_future_free_i64(`handle`: Long): Unit
    external fun ffi_jalsalor_sdk_rust_future_complete_i64(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Long
    external fun ffi_jalsalor_sdk_rust_future_poll_f32(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit
    external fun ffi_jalsalor_sdk_rust_future_cancel_f32(`handle`: Long): Unit
    external fun ffi_jalsalor_sdk_rust_future_free_f32(`handle`: Long): Unit
    external fun ffi_jalsalor_sdk_rust_future_complete_f32(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Float
    external fun ffi_jalsalor_sdk_rust_future_poll_f64(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit
    external fun ffi_jalsalor_sdk_rust_future_cancel_f64(`handle`: Long): Unit
    external fun ffi_jalsalor_sdk_rust_future_free_f64(`handle`: Long): Unit
    external fun ffi_jalsalor_sdk_rust_future_complete_f64(`handle`: Long, uniffi_out_err: UniffiRustCallStatus): Double
    /**
     * This is used by futures whose result is serialized; the buffer itself comes out of
     * complete_rust_buffer below.
     */
    external fun ffi_jalsalor_sdk_rust_future_poll_rust_buffer(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit
    external fun ffi_jalsalor_sdk_rust_future_cancel_rust_buffer(`handle`: Long): Unit
    external fun ffi_jalsalor_sdk_rust_future_free_rust_buffer(`handle`: Long): Unit
    /**
     * The buffer returned on success is owned by the caller. Release it with
     * ffi_jalsalor_sdk_rustbuffer_free once it has been read.
     */
    external fun ffi_jalsalor_sdk_rust_future_complete_rust_buffer(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): RustBuffer.ByValue
    /**
     * For futures that produce no value, complete still takes a status. That status is the only
     * way to learn whether the call failed.
     */
    external fun ffi_jalsalor_sdk_rust_future_poll_void(`handle`: Long,
        `callback`: UniffiRustFutureContinuationCallback,
        `callbackData`: Long,
    ): Unit
    external fun ffi_jalsalor_sdk_rust_future_cancel_void(`handle`: Long): Unit
    external fun ffi_jalsalor_sdk_rust_future_free_void(`handle`: Long): Unit
    external fun ffi_jalsalor_sdk_rust_future_complete_void(`handle`: Long,
        uniffi_out_err: UniffiRustCallStatus,
    ): Unit
    
}

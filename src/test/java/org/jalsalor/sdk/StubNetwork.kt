/*
 * Binds three native network functions through JNA. The library loads lazily on first use of
 * INSTANCE, and the tests treat a return of 0 as success.
 */
package org.jalsalor.sdk

import com.sun.jna.Library
import com.sun.jna.Native

// The world outside the federation, as the native stand-in exports it
interface StubNetwork : Library {
    fun jalsalor_stub_pay_invoice(invoice: String): Int
    fun jalsalor_stub_deposit(address: String, amount: Long): Int
    fun jalsalor_stub_advance_clock(seconds: Long)

    companion object {
        val INSTANCE: StubNetwork by lazy { Native.load(findLibraryName("jalsalor_sdk"), StubNetwork::class.java) }
    }
}

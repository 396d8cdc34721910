/*
 * Lists four networks; the empty companion lets other code attach extension functions to it.
 */
package org.jalsalor.sdk

enum class Network {
    BITCOIN, TESTNET, SIGNET, REGTEST;
    companion object
}

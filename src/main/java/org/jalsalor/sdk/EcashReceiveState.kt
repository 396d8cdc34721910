/*
 * Receive states; only Failed carries data, a reason string, so the others are singletons.
 */
package org.jalsalor.sdk

sealed class EcashReceiveState {

    object Created : EcashReceiveState()

    object Issuing : EcashReceiveState()

    object Done : EcashReceiveState()

    data class Failed(
        val reason: String) : EcashReceiveState()

    companion object
}

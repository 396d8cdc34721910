/*
 * Recovery is either Running, Done, or Failed with a reason.
 */
package org.jalsalor.sdk

sealed class RecoveryState {

    object Running : RecoveryState()

    object Done : RecoveryState()

    data class Failed(
        val reason: String) : RecoveryState()

    companion object
}

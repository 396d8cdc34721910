/*
 * States of an incoming Lightning payment; only Canceled carries data, a reason, and the others
 * are singleton objects.
 */
package org.jalsalor.sdk

sealed class LnReceiveState {

    object Created : LnReceiveState()

    object WaitingForPayment : LnReceiveState()

    object Funded : LnReceiveState()

    object Claimed : LnReceiveState()

    data class Canceled(
        val reason: String) : LnReceiveState()

    object Expired : LnReceiveState()

    object Failed : LnReceiveState()

    companion object
}

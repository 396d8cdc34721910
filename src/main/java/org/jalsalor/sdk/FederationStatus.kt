/*
 * Closed set of federation states; only Quarantined carries data, a Diagnostic, while the others
 * are singleton objects.
 */
package org.jalsalor.sdk

sealed class FederationStatus {

    object Running : FederationStatus()

    object Recovering : FederationStatus()

    data class Quarantined(
        val diagnostic: Diagnostic) : FederationStatus()

    object Closed : FederationStatus()

    object Forgetting : FederationStatus()

    object Forgotten : FederationStatus()

    companion object
}

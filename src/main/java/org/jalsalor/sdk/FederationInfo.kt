/*
 * Mutable record of a federation's id, optional name, network and status.
 */
package org.jalsalor.sdk

data class FederationInfo(
    var id: String,
    var name: String?,
    var network: Network,
    var status: FederationStatus
) {
    companion object
}

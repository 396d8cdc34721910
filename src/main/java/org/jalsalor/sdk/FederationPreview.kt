/*
 * Mutable record of a federation's id, name, network, guardian count, modules and metadata.
 */
package org.jalsalor.sdk

data class FederationPreview(
    var id: String,
    var name: String?,
    var network: Network,
    var guardians: UShort,
    var modules: List<String>,
    var meta: Map<String, String>
) {
    companion object
}

/*
 * Holds an operation's raw kind string, with optional module name and schema version.
 */
package org.jalsalor.sdk

data class RawOperationKind(
    var kind: String,
    var module: String?,
    var schemaVersion: UInt?
) {
    companion object
}

package org.jalsalor.sdk

/**
 * Itemized on-chain receive fee cost.
 */
data class OnchainReceiveFeeBreakdown(
  var `pegIn`: ULong,
  var `networkClaim`: ULong,
  var `primaryModule`: ULong,
  var `dust`: ULong
) {
  /**
   * Empty companion object lets callers attach static-style extension functions to this type.
   */
  companion object
}

package org.jalsalor.sdk

/**
 * Holds the deposit [address] and its [OnchainReceiveOperation].
 */
data class OnchainReceiveHandle(
  var `address`: kotlin.String, var `operation`: OnchainReceiveOperation
) : Disposable {
  /**
   * Destroying the handle passes both the address and the operation to destroy.
   */
  override fun destroy() {
    Disposable.destroy(`address`, `operation`)
  }

  companion object
}

/*
 * Declares a suspending call that yields the next send state, or null.
 */
package org.jalsalor.sdk

public interface LnSendOperationUpdatesInterface {
    
    suspend fun `next`(): LnSendState?
    
    companion object
}

/*
 * Lists the send states as a sealed hierarchy, so `when` can check that every case is handled;
 * only Success and Failed carry data.
 */
package org.jalsalor.sdk

sealed class LnSendState {
    
    object Created : LnSendState()
    
    object Funded : LnSendState()
    
    data class Success(
        val preimage: String, 
        val fee: ULong, 
        val route: LightningRoute) : LnSendState()
    
    object Refunded : LnSendState()
    
    data class Failed(
        val reason: String) : LnSendState()
    
    companion object
}

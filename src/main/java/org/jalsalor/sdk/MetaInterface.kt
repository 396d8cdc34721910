/*
 * Metadata lookups that Meta implements; every call except configMetadata suspends.
 */
package org.jalsalor.sdk

interface MetaInterface {
    
    suspend fun all(): Map<String, String>
    /**
     * Not suspending: Meta answers it with a blocking native call.
     */
    fun configMetadata(): Map<String, String>
    suspend fun consensusMetadata(): ConsensusMetadata?
    suspend fun get(`key`: String): String?
    
    companion object
}

/*
 * Route reported by an LnQuote: Internal, or through the gateway named by gatewayId.
 */
package org.jalsalor.sdk

sealed class LightningRoute {

    object Internal : LightningRoute()

    data class Gateway(
        val gatewayId: String) : LightningRoute()

    companion object
}

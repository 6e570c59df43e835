/*
 * Wi-Fi networks around the device, as the plugin and LBS lookups read them.
 */
package unnamed

data class WifiNetwork(val mac: String?, val signalStrength: Int, val timestampUs: Long)

interface WifiNetworksProvider {
    fun getNetworks(): List<WifiNetwork>
}

fun WifiNetwork.toWifiMap(): Map<String, Any?> = mapOf("mac" to mac, "signalStrength" to signalStrength)

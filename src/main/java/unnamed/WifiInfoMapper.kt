/*
 * Turns Wi-Fi info into a two-entry map keyed "mac" and "signalStrength".
 */
package unnamed

internal fun WifiNetworkInfo.toWifiMap(): Map<String, Any> = buildWifiMap(this)

private fun buildWifiMap(info: WifiNetworkInfo): Map<String, Any> =
    mapOf(
        "mac" to info.mac(),
        "signalStrength" to info.signalStrength(),
    )

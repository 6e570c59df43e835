// One Wi-Fi network as the location SDK's Wi-Fi provider sees it: its access point's MAC and signal in dBm.
package unnamed

interface WifiNetworkInfo {
    fun mac(): String

    fun signalStrength(): Int
}

/*
 * The Wi-Fi networks the last scan found (BSSID, level in dBm, time seen), and whether Android
 * throttles Wi-Fi scans.
 */
package ru.yandex.taxi.locationsdk.support.yandexlbs.wifi

import android.annotation.SuppressLint
import android.content.Context
import android.net.wifi.WifiManager
import io.reactivex.Scheduler
import unnamed.WifiNetwork
import unnamed.WifiNetworksProvider

class WifiNetworksProviderImpl(
    @Suppress("UNUSED_PARAMETER") context: Context,
    private val wifiManager: WifiManager,
    @Suppress("UNUSED_PARAMETER") uiScheduler: Scheduler,
) : WifiNetworksProvider {
    @SuppressLint("MissingPermission")
    override fun getNetworks(): List<WifiNetwork> =
        wifiManager.scanResults.orEmpty().map { WifiNetwork(it.BSSID, it.level, it.timestamp) }
}

object WifiUtils {
    fun isScanThrottleEnabled(@Suppress("UNUSED_PARAMETER") context: Context, wifiManager: WifiManager): Boolean =
        wifiManager.isScanThrottleEnabled
}

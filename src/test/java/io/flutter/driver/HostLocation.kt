/*
 * The host's location hardware for the start and tests: a fix from a LocationManager provider
 * (the provider is enabled first), LTE cells around (TelephonyManager's cell info), Wi-Fi networks
 * a scan finds, and GNSS satellite status — all through Robolectric's shadows.
 */
package io.flutter.driver

import android.location.GnssStatus
import android.location.Location
import android.location.LocationManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.SystemClock
import android.telephony.CellInfo
import android.telephony.TelephonyManager
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.CellIdentityLteBuilder
import org.robolectric.shadows.CellInfoLteBuilder
import org.robolectric.shadows.CellSignalStrengthLteBuilder

/**
 * The object keeps state across calls. Cells and networks pile up, so each shadow update receives
 * every cell or network announced so far, not just the newest.
 */
object HostLocation {
    private val cells = mutableListOf<CellInfo>()
    private val networks = mutableListOf<ScanResult>()
    /**
     * device holds the application last seen. Robolectric gives each test a fresh application, so
     * a new one clears the lists and earlier tests' cells and networks do not carry over.
     */
    private var device: Any? = null

    fun event(kind: String, args: List<String>) {
        val app = RuntimeEnvironment.getApplication()
        if (device !== app) {
            cells.clear()
            networks.clear()
            device = app
        }
        // Arguments are read by position, and a kind that matches no branch does nothing. For
        // example, "fix" with gps, 55.75, 37.62, 5 gives a provider, a latitude, a longitude and
        // an accuracy.
        when (kind) {
            "fix" -> fix(args[0], args[1].toDouble(), args[2].toDouble(), args[3].toFloat())
            "cell" -> {
                // Only the first cell is marked registered, because the list is empty at that
                // point. Later cells are unregistered. The arguments are mcc, mnc, ci, tac and
                // rsrp.
                cells += CellInfoLteBuilder.newBuilder().setRegistered(cells.isEmpty()).setTimeStampNanos(SystemClock.elapsedRealtimeNanos())
                    .setCellIdentity(CellIdentityLteBuilder.newBuilder().setMcc(args[0]).setMnc(args[1]).setCi(args[2].toInt()).setTac(args[3].toInt()).build())
                    .setCellSignalStrength(CellSignalStrengthLteBuilder.newBuilder().setRsrp(args[4].toInt()).build()).build()
                shadowOf(app.getSystemService(TelephonyManager::class.java)).setAllCellInfo(cells.toList())
            }
            "wifi" -> {
                // ScanResult.timestamp is in microseconds since boot, so the boot clock's
                // nanoseconds are divided by 1000.
                networks += ScanResult().apply { BSSID = args[0]; level = args[1].toInt(); timestamp = SystemClock.elapsedRealtimeNanos() / 1000 }
                shadowOf(app.getSystemService(WifiManager::class.java)).setScanResults(networks.toList())
            }
            "gnss" -> shadowOf(app.getSystemService(LocationManager::class.java)).simulateGnssStatus(
                GnssStatus.Builder().apply {
                    // Satellites come as "svid:cn0:elevation:azimuth" entries separated by commas.
                    // For example, "5:40:45:90" gives svid 5, a C/N0 of 40, an elevation of 45 and
                    // an azimuth of 90. Each entry needs at least four numbers.
                    args[0].split(",").forEach { satellite ->
                        val (svid, cn0, elevation, azimuth) = satellite.split(":").map { it.toFloat() }
                        // Each satellite is GPS with the ephemeris, almanac, used-in-fix and
                        // carrier-frequency flags all set, and with no baseband C/N0.
                        addSatellite(GnssStatus.CONSTELLATION_GPS, svid.toInt(), cn0, elevation, azimuth, true, true, true, true, 1575.42e6f, false, 0f)
                    }
                }.build()
            )
        }
    }

    fun fix(provider: String, lat: Double, lon: Double, accuracy: Float) {
        val manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager::class.java))
        // The provider is enabled before the location is simulated on it.
        manager.setProviderEnabled(provider, true)
        manager.simulateLocation(Location(provider).apply {
            latitude = lat
            longitude = lon
            this.accuracy = accuracy
            // Both the wall-clock time and the boot-clock time are stamped, so code that measures
            // a fix's age with either clock sees it as fresh.
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
    }
}

// Stand-in for org.altbeacon.beacon.BeaconManager (AltBeacon, served only as an AAR): its beacon
// parsers, and start/stop ranging a region. While any region is ranged it runs an
// unfiltered BLE scan on the device's adapter, reads each advertisement with the first parser that
// fits, and at the end of every 1.1 s scan cycle posts the beacons seen in it (empty or not) to the
// ranged-beacon LiveData of each ranged region, as AltBeacon does.
package org.altbeacon.beacon

import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.Handler
import android.os.Looper

class BeaconManager private constructor(private val context: Context) {
    private val parsers = mutableListOf<BeaconParser>()
    private val models = mutableMapOf<Region, RegionViewModel>()
    private val ranged = mutableSetOf<Region>()
    private val seen = LinkedHashMap<String, Beacon>()
    private val handler = Handler(Looper.getMainLooper())
    private val scanner get() = context.getSystemService(BluetoothManager::class.java)?.adapter?.bluetoothLeScanner

    private val callback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            val record = result.scanRecord?.bytes ?: return
            val now = System.currentTimeMillis()
            val beacon = parsers.firstNotNullOfOrNull {
                it.parse(record, result.rssi, result.device.address, result.device.name, now)
            } ?: return
            val key = "${beacon.bluetoothAddress} ${beacon.identifiers}"
            seen[key] = seen[key]?.apply { rssi = beacon.rssi; lastCycleDetectionTimestamp = now } ?: beacon
        }
    }

    private val cycle = object : Runnable {
        override fun run() {
            val beacons = seen.values.toList()
            seen.clear()
            ranged.toList().forEach { region -> getRegionViewModel(region).rangedBeacons.setValue(beacons.filter(region::matches)) }
            if (ranged.isNotEmpty()) handler.postDelayed(this, SCAN_PERIOD_MILLIS)
        }
    }

    val beaconParsers: MutableList<BeaconParser> get() = parsers

    fun getRegionViewModel(region: Region): RegionViewModel = models.getOrPut(region) { RegionViewModel() }

    fun startRangingBeacons(region: Region) {
        if (ranged.isEmpty()) {
            scanner?.startScan(listOf(), ScanSettings.Builder().build(), callback)
            handler.postDelayed(cycle, SCAN_PERIOD_MILLIS)
        }
        ranged += region
    }

    fun stopRangingBeacons(region: Region) {
        if (ranged.remove(region) && ranged.isEmpty()) {
            handler.removeCallbacks(cycle)
            scanner?.stopScan(callback)
            seen.clear()
        }
    }

    companion object {
        private const val SCAN_PERIOD_MILLIS = 1100L
        private var instance: BeaconManager? = null

        /** One manager per application. */
        @JvmStatic
        fun getInstanceForApplication(context: Context): BeaconManager =
            instance?.takeIf { it.context === context.applicationContext }
                ?: BeaconManager(context.applicationContext).also { instance = it }
    }
}

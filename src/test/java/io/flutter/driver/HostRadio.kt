/*
 * The host's Bluetooth radio for the start and the tests: the adapter switched on or off as the
 * system does it (with the state broadcast), and devices in the air that advertise once a second
 * to every active LE scan whose filters they pass. It does the radio's part only.
 */
package io.flutter.driver

import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice

object HostRadio {
    private const val ADVERTISING_INTERVAL_MILLIS = 1000L

    private val adapter get() = BluetoothAdapter.getDefaultAdapter()

    fun switch(on: Boolean) {
        shadowOf(adapter).setEnabled(on)
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
            .putExtra(BluetoothAdapter.EXTRA_STATE, if (on) BluetoothAdapter.STATE_ON else BluetoothAdapter.STATE_OFF))
    }

    /** A device at [address] that advertises [record] (hex) at [rssi] dBm from now on. */
    fun advertise(address: String, rssi: Int, record: String, name: String? = null) {
        val device = ShadowBluetoothDevice.newInstance(address).also { shadowOf(it).setName(name) }
        val bytes = record.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
        val handler = Handler(Looper.getMainLooper())
        handler.post(object : Runnable {
            override fun run() {
                val result = ScanResult(device, ScanRecord.parseFromBytes(bytes), rssi, SystemClock.elapsedRealtimeNanos())
                adapter.bluetoothLeScanner?.let { shadowOf(it).activeScans }.orEmpty()
                    .filter { scan -> scan.scanFilters().isEmpty() || scan.scanFilters().any { it.matches(result) } }
                    .forEach { it.scanCallback()?.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result) }
                handler.postDelayed(this, ADVERTISING_INTERVAL_MILLIS)
            }
        })
    }
}

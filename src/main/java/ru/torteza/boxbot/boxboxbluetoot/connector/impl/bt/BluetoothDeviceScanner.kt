/*
 * Scans for Bluetooth LE devices that advertise the Info.SERVICE UUID and reports the address of
 * the first match to the StringListener given at construction. start checks BLE support, then the
 * GPS location provider, then the adapter state. It either begins a filtered scan or broadcasts a
 * state code. A scan ends on the first match, on stop, or when a timeout posted to the main-looper
 * handler fires, which broadcasts state 3. The scanning flag is shared by these paths so that each
 * scan is started and stopped once.
 */
package ru.torteza.boxbot.boxboxbluetoot.connector.impl.bt

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothAdapter.LeScanCallback
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.os.ParcelUuid
import java.util.Vector
import ru.torteza.boxbot.boxboxbluetoot.connector.impl.bt.BtConstant.Info
import unnamed.BbConfig
import unnamed.BoxLockerApi
import unnamed.Logger
import unnamed.StringListener

@Suppress("DEPRECATION")
class BluetoothDeviceScanner(
        private val deviceFoundCallback: StringListener,
        private val context: Context,
        private val bbConfig: BbConfig) : LeScanCallback {

    private val bluetoothAdapter: BluetoothAdapter?
    private val handler: Handler?
    private val scanCallback: ScanCallback
    private var stateListener: BoxLockerApi.ProgressCallback? = null
    private var scanning = false

    /**
     * Checks the advertised UUIDs against Info.SERVICE again, even though the scan filter already
     * requires it. On a match it calls stop first, which also cancels the pending timeout, and
     * only then gives the address to the callback, so the callback sees at most one result per
     * scan.
     */
    private fun notifyPostamatFound(device: BluetoothDevice, serviceUuids: List<ParcelUuid>?) {
        var isFound = false
        if (serviceUuids != null) {
            for (uuid in serviceUuids) {
                Logger.debug("Check uuid: $uuid")
                if (uuid.uuid == Info.SERVICE.toUuid()) {
                    Logger.debug("Postamat found: " + device.name + " (" + device.address + ")")
                    isFound = true
                    break
                }
            }
            if (isFound) {
                stop()
                deviceFoundCallback.onValue(device.address)
            }
        }
    }

    /**
     * Only the ScanResult is used. A null result, a missing scan record, or a null or empty UUID
     * list ends here without a report.
     */
    private fun handleScanResult(device: BluetoothDevice?, result: ScanResult?) {
        if (result != null) {
            val record = result.scanRecord
            if (record != null) {
                val serviceUuids: List<ParcelUuid>? = record.serviceUuids
                if (serviceUuids != null) {
                    Logger.debug("New Device found: " + result.device.name + " RSSI: " + result.rssi + " TXPower: " + result.txPower)
                    if (serviceUuids.isNotEmpty()) {
                        notifyPostamatFound(result.device, serviceUuids)
                    }
                }
            }
        }
    }

    /**
     * The scanning check makes a second start while a scan runs do nothing, so the callback is not
     * registered twice and no extra timeout is posted. Scan mode, callback type, match mode, match
     * count and report delay all come from bbConfig.
     */
    private fun startScan() {
        if (!scanning) {
            scanning = true
            val builder = ScanFilter.Builder()
            builder.setServiceUuid(ParcelUuid(Info.SERVICE.toUuid()))
            val filters: MutableList<ScanFilter> = Vector()
            filters.add(builder.build())
            val scanSettingsBuilder = ScanSettings.Builder()
            scanSettingsBuilder.setScanMode(bbConfig.scanMode)
            scanSettingsBuilder.setCallbackType(bbConfig.callbackType)
            scanSettingsBuilder.setMatchMode(bbConfig.matchMode)
            scanSettingsBuilder.setNumOfMatches(bbConfig.numOfMatches)
            scanSettingsBuilder.setReportDelay(bbConfig.reportDelay)
            bluetoothAdapter?.bluetoothLeScanner?.startScan(filters, scanSettingsBuilder.build(), scanCallback)
            // postDelayed takes milliseconds, so scanTimeout is treated as milliseconds;
            // onScanTimeout acts only if scanning is still true when it fires.
            handler?.postDelayed({ onScanTimeout(this) }, bbConfig.scanTimeout.toLong())
        }
    }

    /**
     * The listener is kept for a later timeout broadcast. When the adapter is on, the scan starts
     * and nothing is broadcast now.
     */
    fun start(stateListener: BoxLockerApi.ProgressCallback?) {
        this.stateListener = stateListener
        // State codes go to the listener and into the "BBBLEState" broadcast extra
        val state: Int
        // A missing adapter or no BLE feature gives 4, a disabled GPS provider gives 7, and a
        // disabled adapter gives 5; the first failing check wins.
        if (bluetoothAdapter == null || !context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            state = 4
        } else if (!(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager).isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            state = 7
        } else if (bluetoothAdapter != null) {
            if (bluetoothAdapter.isEnabled) {
                startScan()
                return
            }
            state = 5
        } else {
            return
        }
        broadcastState(state, context, stateListener)
    }

    /**
     * Removing all handler callbacks cancels the pending timeout, and stopScan gets the same
     * callback object that startScan registered.
     */
    fun stop() {
        if (scanning) {
            handler?.removeCallbacksAndMessages(null)
            scanning = false
            bluetoothAdapter?.bluetoothLeScanner?.stopScan(scanCallback)
        }
    }

    override fun onLeScan(device: BluetoothDevice?, rssi: Int, scanRecord: ByteArray?) {
        handleScanResult(device, null)
    }

    companion object {

        /**
         * A static helper that takes the scanner explicitly; if a match has already stopped the
         * scan, it does nothing.
         */
        private fun onScanTimeout(scanner: BluetoothDeviceScanner) {
            if (scanner.scanning) {
                scanner.stop()
                broadcastState(3, scanner.context, scanner.stateListener)
            }
        }

        /**
         * The listener is told even when context is null. The broadcast is limited to the app's
         * own package and is sent only when context is non-null.
         */
        fun broadcastState(state: Int, context: Context?, stateListener: BoxLockerApi.ProgressCallback?) {
            Logger.debug("Send broadcast: $state")
            stateListener?.onScanStateChanged(state)
            val intent = Intent("BBBLEStateChangedNotification")
            intent.setPackage(context?.packageName)
            if (context != null) {
                intent.putExtra("BBBLEState", state)
                context.sendBroadcast(intent)
            }
        }
    }

    init {
        val manager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?
        bluetoothAdapter = manager?.adapter
        // Bound to the main looper, so the timeout and its state broadcast run on the main thread.
        handler = Handler(Looper.getMainLooper())
        // Results from the modern scanner arrive here and go to handleScanResult with a null
        // device argument, since the device is read from the result.
        scanCallback = object : ScanCallback() {

            override fun onScanResult(callbackType: Int, result: ScanResult?) {
                super.onScanResult(callbackType, result)
                handleScanResult(null, result)
            }
        }
    }
}

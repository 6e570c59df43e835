/*
 * Flutter plugin that runs Bluetooth LE scans on request over the "yx_ble_scanner" method channel.
 * onAttachedToEngine must run first, because it sets the channel and context that every handler
 * uses. startScan checks BLE support, location permission, adapter state and an in-progress flag,
 * then starts an unfiltered low-latency scan. scanCallback appends one map per advertisement to
 * results, and after the requested duration a posted task stops the scan and answers the original
 * call with the collected list. stopScan ends a scan early and discards what was collected.
 */
package ru.yandex.yx_ble_scanner

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import androidx.core.content.ContextCompat

class YxBleScannerPlugin: FlutterPlugin, MethodCallHandler {

    private lateinit var context: Context
    private lateinit var channel: MethodChannel
    private lateinit var bluetoothAdapter: BluetoothAdapter
    /**
     * True from scan start until the delayed task or stopScan resets it, and it rejects a second
     * concurrent startScan.
     */
    private var scanning = false
    private var scanResults = mutableListOf<ScanResult>()
    private val handler = Handler(Looper.getMainLooper())
    private var scanEnd: Runnable? = null

    /**
     * Gets one entry per callback, not per device, so a device that advertises repeatedly appears
     * several times.
     */
    val results: MutableList<Map<String, Any>> = mutableListOf()

    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            val device = result.device
            // A device with no name is reported as an empty string, never null.
            val name = device.name ?: ""
            val mac = device.address
            val rssi = result.rssi
            // The raw scan record becomes space-separated uppercase hex, or an empty string when
            // there is no record.
            val advertisement = result.scanRecord?.bytes?.toHexString() ?: ""
            // Empty list when the record is missing or advertises no service UUIDs.
            val service = result.scanRecord
                ?.serviceUuids
                ?.map { it.uuid.toString() }
                ?: listOf<String>()


            val resultMap = mapOf(
                "name" to name,
                "mac" to mac,
                "rssi" to rssi,
                "advertisement" to advertisement,
                "serviceUuids" to service
            )
            results.add(resultMap)
        }
    }

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel = MethodChannel(binding.binaryMessenger, "yx_ble_scanner")
        channel.setMethodCallHandler(this)
        context = binding.applicationContext
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
        // Stops a running scan; stopScan drops its delayed end and answers the scan's call now.
        stopScan(null)
    }

    override fun onMethodCall(call: MethodCall, result: Result) {
        try {

            when (call.method) {
                "startScan" -> {
                    // Defaults to 10 seconds when the argument is missing or null.
                    val scanDurationSec = call.argument<Int>("scanDurationSec") ?: 10
                    startScan(result, scanDurationSec)
                }
                "stopScan" -> stopScan(result)
                "isBluetoothEnabled" -> isBluetoothEnabled(result)
                else -> result.notImplemented()
            }
        } catch (e: Exception) {
            // Any exception thrown while handling a call, including a failed argument cast, is
            // reported with its text and stack trace instead of crashing.
            result.error(
                "UNEXPECTED_ERROR",
                "An unexpected error occurred.\n$e\n${e.stackTraceToString()}", null
            )
        }
    }

    private fun hasLocationPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun isBluetoothEnabled(result: Result) {
        // Reads a fresh adapter locally and leaves the bluetoothAdapter field untouched.
        val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        val bluetoothAdapter = bluetoothManager.adapter

        result.success(bluetoothAdapter.isEnabled)
    }

    private fun startScan(result: Result, scanDurationSec: Int) {
        // The checks run in order, and each failure answers the call with an error code and
        // returns before any scan state changes.
        if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            result.error(
                "UNSUPPORTED",
                "Bluetooth Low Energy is not supported on this device.",
                null
            )
            return
        }

        if (!hasLocationPermission(context)) {
            result.error(
                "PERMISSION_DENIED",
                "Location permission is required for Bluetooth scanning.",
                null
            )
            return
        }
        val bluetoothManager =
            context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        // This assignment comes before scanning is set, so stopScan, which reads the field only
        // while scanning, never sees it uninitialized.
        bluetoothAdapter = bluetoothManager.adapter
        if (!bluetoothAdapter.isEnabled) {
            result.error("BLUETOOTH_DISABLED", "Request sended to enable bluetooth", null)
            return
        }
        if (scanning) {
            result.error("ALREADY_SCANNING", "Scan is already in progress.", null)
            return
        }
        scanResults.clear()
        scanning = true
        // start scan
        val scanSettings = ScanSettings
            .Builder()
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .build()
        val scanFilters = listOf<ScanFilter>()
        val bluetoothLeScanner = bluetoothAdapter.bluetoothLeScanner
        // An empty filter list lets every advertisement reach scanCallback.
        bluetoothLeScanner.startScan(scanFilters, scanSettings, scanCallback)

        // Stop the scan after the requested duration and deliver collected results
        handler.postDelayed(Runnable {
            // The call is answered only here, so the Dart side waits the whole duration:
            // scanDurationSec 5 posts a 5000 ms delay. The scan is stopped only if the adapter is
            // still enabled.
            scanning = false
            if (bluetoothAdapter.isEnabled) {
                bluetoothLeScanner.stopScan(scanCallback)
            }
            result.success(results)
            results.clear()
        }.also { scanEnd = it }, scanDurationSec * 1000L)

    }

    private fun stopScan(result: Result?) {
        // When idle, it answers null without touching bluetoothAdapter.
        if (!scanning) {
            result?.success(null)
            return
        }
        if (bluetoothAdapter.isEnabled) {
            bluetoothAdapter.bluetoothLeScanner.stopScan(scanCallback)
        }
        scanning = false
        results.clear()
        // The stopped scan's call is answered now, with nothing, and its delayed end is dropped.
        scanEnd?.let { handler.removeCallbacks(it); it.run() }
        result?.success(null)
    }

    /**
     * Each byte becomes two uppercase hex digits, with negative bytes formatted as unsigned: bytes
     * 2, 26, -1 give "02 1A FF".
     */
    private fun ByteArray.toHexString(): String =
        joinToString(separator = " ", prefix = "", postfix = "") {
                eachByte -> "%02X".format(eachByte) }
}

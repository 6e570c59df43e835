/*
 * Streams beacon sightings over an event channel. onListen builds parsers from an optional list of
 * layout strings and attaches an observer bound to the lifecycle owner. Each batch the observer
 * receives becomes a list of maps sent through the sink. onCancel, and any restart, go through
 * stopRanging. _isListening lets stopRanging run only after a successful start, so calling it
 * twice or before starting does nothing.
 */
package ru.yandex.yx_beacon

import android.content.Context
import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.BeaconParser
import io.flutter.plugin.common.EventChannel
import androidx.lifecycle.LifecycleOwner

class RangingStreamHandler(
    private val context: Context,
    private val beaconManager: BeaconManager,
    private val lifecycleOwner: LifecycleOwner
) : EventChannel.StreamHandler {

    /**
     * Assigned in _initRangingObserver before startRanging reads it. stopRanging runs only after
     * that assignment, because it needs _isListening to be true.
     */
    private lateinit var rangingObserver: (Collection<Beacon>) -> Unit
    private var _isListening = false

    override fun onCancel(arguments: Any?) {
        stopRanging()
    }

    override fun onListen(arguments: Any?, events: EventChannel.EventSink?) {
        // Anything other than a list means "use the default parsers".
        val listArguments: List<String>? = if (arguments !is List<*>) {
            null
        } else {
            // Every element is cast to String, so a non-string element throws ClassCastException
            // before any ranging state changes.
            arguments.map { it as String }
        }
        startRanging(events, listArguments)
    }

    private fun startRanging(eventSink: EventChannel.EventSink?, layouts: List<String>?) {
        // On an unsupported device the error goes to the sink and nothing else changes, so
        // _isListening stays false.
        if (!BluetoothSupport.isSupported(context)) {
            eventSink?.error(
                "KotlinBeaconPlugin",
                "Device does not support the functionality of the plugin",
                "RangingStreamHandler"
            )
            return
        }
        // A second onListen first tears down the earlier session, so the old observer is detached
        // before the new one is attached.
        if (_isListening) {
            stopRanging()
        }

        // Cleared before addAll, so entries from an earlier onListen do not remain alongside the
        // new ones.
        beaconManager.beaconParsers.clear()

        val beaconParsers: List<BeaconParser> = if (layouts == null) {
            PluginConstants.defaultBeaconParsers()
        } else {
            // One BeaconParser is made per layout string, in the order given.
            layouts.map { BeaconParser().setBeaconLayout(it) }
        }

        beaconManager.beaconParsers.addAll(beaconParsers)
        _initRangingObserver(eventSink)

        val beaconModel = beaconManager.getRegionViewModel(PluginConstants.region())
        beaconModel.rangedBeacons
            .observe(lifecycleOwner, rangingObserver)
        beaconManager.startRangingBeacons(PluginConstants.region())

        // Set last, so the early return above leaves the handler marked as not listening.
        _isListening = true
    }

    fun stopRanging() {
        if (!_isListening) {
            return
        }
        // The same region value is used as in startRanging, and lifecycleOwner's observers are
        // removed from both the ranged beacons and the region state.
        val regionViewModel = beaconManager.getRegionViewModel(PluginConstants.region())
        beaconManager.stopRangingBeacons(PluginConstants.region())
        regionViewModel.rangedBeacons.removeObservers(lifecycleOwner)
        regionViewModel.regionState.removeObservers(lifecycleOwner)
        _isListening = false
    }

    private fun _initRangingObserver(eventSink: EventChannel.EventSink?) {
        // The lambda captures the sink from the most recent onListen, so results go to that
        // listener only.
        rangingObserver = { beacons: Collection<Beacon> -> this@RangingStreamHandler.toBeaconMaps(eventSink, beacons) }
    }

    /**
     * Each beacon becomes a LinkedHashMap, so keys keep this insertion order.
     */
    private fun toBeaconMaps(eventSink: EventChannel.EventSink?, beacons: Collection<Beacon>) {
        val beaconsMapList: MutableList<Map<String, Any?>> = ArrayList()
        for (beacon in beacons) {
            // The size of beacon.identifiers decides which ids are filled. For example, size 1 gives only
            // uuid, and size 3 gives uuid, major and minor.
            val hasIdentifiers: Boolean = beacon.identifiers.isNotEmpty()
            val uuid: String? = if (hasIdentifiers) beacon.id1.toString() else null

            val major = if (beacon.identifiers.size > 1) beacon.id2.toString() else null
            val minor = if (beacon.identifiers.size > 2) beacon.id3.toString() else null
            // An infinite distance is reported as -1.0, which yields -100.0 cm and -1000.0 mm
            // below.
            val distanceInMeters = if (beacon.distance.isInfinite()) -1.0 else beacon.distance
            val beaconModel: MutableMap<String, Any?> = LinkedHashMap()

            beaconModel["uuid"] = uuid
            beaconModel["firstCycleDetectionTimestamp"] =
                beacon.firstCycleDetectionTimestamp
            beaconModel["lastCycleDetectionTimestamp"] = beacon.lastCycleDetectionTimestamp
            beaconModel["major"] = major
            beaconModel["minor"] = minor
            beaconModel["address"] = beacon.bluetoothAddress
            beaconModel["manufacturer"] = beacon.manufacturer
            beaconModel["bluetoothName"] = beacon.bluetoothName
            beaconModel["distanceInMeters"] = distanceInMeters
            // Derived from the metre value, so 2.5 m gives 250.0 cm and 2500.0 mm.
            beaconModel["distanceInCm"] = distanceInMeters * 100
            beaconModel["distanceInMm"] = distanceInMeters * 1000
            beaconModel["rssi"] = beacon.rssi
            beaconModel["txPower"] = beacon.txPower
            beaconsMapList.add(beaconModel)
        }
        // The whole batch is sent at once, as an empty list when no beacons came in. Nothing is
        // sent if the sink is null.
        eventSink?.success(beaconsMapList)
    }
}

// Stand-in for org.altbeacon.beacon.Beacon (AltBeacon, served only as an AAR): its ids, address,
// name, manufacturer, rssi, txPower, first and last detection in the cycle, and distance (metres,
// AltBeacon's default curve fit from rssi and the frame's calibrated power).
package org.altbeacon.beacon

import kotlin.math.pow

class Beacon internal constructor(
    val identifiers: List<String>,
    val bluetoothAddress: String,
    val bluetoothName: String?,
    val manufacturer: Int,
    rssi: Int,
    val txPower: Int,
    val firstCycleDetectionTimestamp: Long,
) {
    var rssi = rssi
        internal set
    var lastCycleDetectionTimestamp = firstCycleDetectionTimestamp
        internal set
    val id1 get() = identifiers[0]
    val id2 get() = identifiers[1]
    val id3 get() = identifiers[2]

    val distance: Double get() {
        if (rssi == 0) return -1.0
        val ratio = rssi * 1.0 / txPower
        return if (ratio < 1.0) ratio.pow(10) else 0.42093 * ratio.pow(6.9476) + 0.54992
    }
}

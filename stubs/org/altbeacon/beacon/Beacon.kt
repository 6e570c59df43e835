// Stand-in for org.altbeacon.beacon.Beacon (AltBeacon, served only as an AAR), with the obfuscated
// getters the app calls: j/l/m = id1-3, o = identifiers, e = distance (metres, AltBeacon's default
// curve fit from rssi and the frame's calibrated power), h/p = first/last detection in the cycle,
// b = address, s = manufacturer, c = device name, v = rssi, x = txPower.
package org.altbeacon.beacon

import kotlin.math.pow

class Beacon internal constructor(
    private val identifiers: List<String>,
    private val address: String,
    private val name: String?,
    private val manufacturer: Int,
    internal var rssi: Int,
    private val txPower: Int,
    private val firstSeen: Long,
) {
    internal var lastSeen = firstSeen

    fun o(): List<String> = identifiers
    fun j() = identifiers[0]
    fun l() = identifiers[1]
    fun m() = identifiers[2]
    fun h() = firstSeen
    fun p() = lastSeen
    fun b() = address
    fun s() = manufacturer
    fun c() = name
    fun v() = rssi
    fun x() = txPower

    fun e(): Double {
        if (rssi == 0) return -1.0
        val ratio = rssi * 1.0 / txPower
        return if (ratio < 1.0) ratio.pow(10) else 0.42093 * ratio.pow(6.9476) + 0.54992
    }
}

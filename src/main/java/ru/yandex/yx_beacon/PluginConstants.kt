/*
 * The plugin's fixed ranging setup: one region that matches every beacon, and the layouts read
 * when Dart names none (iBeacon and AltBeacon frames).
 */
package ru.yandex.yx_beacon

import org.altbeacon.beacon.BeaconParser
import org.altbeacon.beacon.Region

object PluginConstants {
    private const val IBEACON_LAYOUT = "m:2-3=0215,i:4-19,i:20-21,i:22-23,p:24-24"
    private const val ALTBEACON_LAYOUT = "m:2-3=beac,i:4-19,i:20-21,i:22-23,p:24-24,d:25-25"

    fun region() = Region("yx_beacon_all", null, null, null)

    fun defaultBeaconParsers() = listOf(BeaconParser().setBeaconLayout(IBEACON_LAYOUT), BeaconParser().setBeaconLayout(ALTBEACON_LAYOUT))
}

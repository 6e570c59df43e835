/*
 * Speed forwarding modes for LocationMapper; defaultMode, nullsOnly, applies when none is given.
 */
package ru.yandex.yx_location_sdk_mapkit_bridge

enum class SpeedForwardingMode {
    nullsOnly,
    nullsAndZeroes,
    always;

    companion object {
        val defaultMode: SpeedForwardingMode = nullsOnly
    }
}

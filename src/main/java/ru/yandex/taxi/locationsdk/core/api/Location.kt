/*
 * A location of the location SDK. OutputLocation is what the SDK hands out to its subscribers.
 */
package ru.yandex.taxi.locationsdk.core.api

sealed interface Location {
    data class OutputLocation(val latDegrees: Double, val lonDegrees: Double) : Location
}

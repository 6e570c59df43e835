/*
 * The location SDK's entry point for code outside the plugin. get() gives the output locations:
 * each location published there reaches every subscriber, in the order they subscribed.
 */
package ru.brarinor.flutter_location_sdk

import java.util.concurrent.CopyOnWriteArrayList
import ru.yandex.taxi.locationsdk.core.api.Location
import unnamed.LocationSubscription

object LocationSdkExternalApi {
    private val outputLocations = OutputLocations()

    fun get(): OutputLocations = outputLocations

    class OutputLocations {
        private val subscribers = CopyOnWriteArrayList<(Location.OutputLocation) -> Unit>()

        fun subscribe(subscriber: (Location.OutputLocation) -> Unit): LocationSubscription {
            subscribers.add(subscriber)
            return object : LocationSubscription {}
        }

        fun publish(location: Location.OutputLocation) {
            subscribers.forEach { it(location) }
        }
    }
}

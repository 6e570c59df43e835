/*
 * Feeds the location SDK into LocationProvider. startLocationUpdates subscribes to the SDK and
 * writes each reported latitude/longitude pair into a state flow, and observeLocation builds the
 * observed stream from that flow.
 */
package ru.yandex.taximeter.yandex_driver

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import ru.yandex.taxi.locationsdk.core.api.Location
import ru.brarinor.flutter_location_sdk.LocationSdkExternalApi
import unnamed.LocationProvider
import unnamed.LocationSubscription
import unnamed.SuspendingFlow

internal class MobLocationProviderImpl : LocationProvider {

    /**
     * Null until the first SDK callback arrives; as a state flow it keeps only the latest pair.
     */
    private val locationFlow = MutableStateFlow<Pair<Double, Double>?>(null)
    private var locationSubscription: LocationSubscription? = null

    override fun observeLocation(): SuspendingFlow<Pair<Double, Double>> {
        return locationFlow.filterNotNull().distinctUntilChanged()
    }

    fun startLocationUpdates() {
        locationSubscription = LocationSdkExternalApi
            .get()
            .subscribe { userLocation: Location.OutputLocation ->
                val lat = userLocation.latDegrees
                val lon = userLocation.lonDegrees
                // Stored with latitude first and longitude second.
                locationFlow.value = lat to lon
            }
    }

}

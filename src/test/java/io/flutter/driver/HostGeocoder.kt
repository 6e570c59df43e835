/*
 * The host's geocoder for the start and the tests (Robolectric's Geocoder shadow answers only the
 * instance it is given): it answers the country set for a place, or no address.
 */
package io.flutter.driver

import android.location.Address
import android.location.Geocoder
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(Geocoder::class)
class HostGeocoder {
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> =
        listOfNotNull(places[latitude to longitude]?.let { iso ->
            Address(Locale.US).apply {
                this.latitude = latitude
                this.longitude = longitude
                countryCode = iso
            }
        }).take(maxResults)

    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int, listener: Geocoder.GeocodeListener) =
        listener.onGeocode(getFromLocation(latitude, longitude, maxResults).toMutableList())

    companion object {
        /** Place (latitude, longitude) to country ISO code. */
        val places = ConcurrentHashMap<Pair<Double, Double>, String>()
    }
}

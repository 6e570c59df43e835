/*
 * The device location as a stream of (latitude, longitude) pairs.
 */
package unnamed

interface LocationProvider {
    fun observeLocation(): SuspendingFlow<Pair<Double, Double>>

    fun lastLocation(): android.location.Location? = null

    fun currentLocation(): android.location.Location? = lastLocation()

    fun addListener(listener: LocationListener, notifyLast: Boolean) = Unit

    fun removeListener(listener: LocationListener) = Unit
}

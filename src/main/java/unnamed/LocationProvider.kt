/*
 * The device location as a stream of (latitude, longitude) pairs.
 */
package unnamed

interface LocationProvider {
    fun observeLocation(): SuspendingFlow<Pair<Double, Double>>
}

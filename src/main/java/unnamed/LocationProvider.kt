/*
 * A source of the device location: the SDK's realtime output locations (the SDK itself, or a
 * manual location that replaces it), also readable as a stream of (latitude, longitude) pairs.
 */
package unnamed

import io.reactivex.Observable
import kotlinx.coroutines.rx2.asFlow
import ru.yandex.taxi.common.optional.Optional
import ru.yandex.taxi.common.optional.filterPresent
import ru.yandex.taxi.locationsdk.core.api.Location

interface LocationProvider {
    fun observeLastRealtimeLocation(): Observable<Optional<Location.OutputLocation>> = Observable.never()

    fun observeLocation(): SuspendingFlow<Pair<Double, Double>> =
        observeLastRealtimeLocation().filterPresent().map { it.latDegrees to it.lonDegrees }.asFlow()

    fun lastLocation(): android.location.Location? = null

    fun currentLocation(): android.location.Location? = lastLocation()

    fun addListener(listener: LocationListener, notifyLast: Boolean) = Unit

    fun removeListener(listener: LocationListener) = Unit
}

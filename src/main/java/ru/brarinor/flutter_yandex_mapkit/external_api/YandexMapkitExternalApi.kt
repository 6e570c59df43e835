/*
 * The map plugin's entry point for other plugins (only the members they call): for the location
 * bridge, a dummy location provider whose fixes go to the map SDK's dummy location manager while it
 * is set, the map cursor's fixes, located objects by id, and fixes of a map SDK location manager;
 * for the drive map, the window of the map it shows (as it comes and goes) and a way to hand
 * touches on that window to whoever leases it.
 */
package ru.brarinor.flutter_yandex_mapkit.external_api

import android.view.MotionEvent
import com.yandex.mapkit.MapKit
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.location.Location
import com.yandex.mapkit.location.LocationListener
import com.yandex.mapkit.location.LocationManager
import com.yandex.mapkit.map.MapWindow
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.CopyOnWriteArrayList
import ru.yandex.taxi.common.optional.Optional
import unnamed.LocationManagerConfig
import unnamed.MapCursorLocationProvider

object YandexMapkitExternalApi : MapCursorLocationProvider {
    interface DummyLocationProvider {
        fun observeDummyLocations(): Observable<Location>
    }

    /** A located object's position. */
    class Position(private val latitude: Double, private val longitude: Double, private val accuracy: Double) {
        fun latitude() = latitude
        fun longitude() = longitude
        fun accuracy() = accuracy
    }

    private var dummySubscription: Disposable? = null
    private val cursorLocations = PublishSubject.create<Location>()

    @Synchronized
    fun setDummyLocationProvider(provider: DummyLocationProvider?) {
        dummySubscription?.dispose()
        val dummy = MapKitFactory.getInstance().createDummyLocationManager()
        dummySubscription = provider?.observeDummyLocations()?.subscribe { dummy.setLocation(it) }
    }

    /** The guidance cursor's fixes, as the map hands them on. */
    override fun updateLocation(location: Location) = cursorLocations.onNext(location)

    fun observeCursorLocations(): Observable<Location> = cursorLocations

    /** No located objects are kept by id on this side of the map plugin: none is known. */
    @Suppress("UNUSED_PARAMETER")
    fun locationById(id: String): Position? = null

    fun observeLocationManagerLocations(factory: (MapKit) -> LocationManager, config: LocationManagerConfig): Observable<Location> =
        Observable.create { emitter ->
            val manager = factory(MapKitFactory.getInstance())
            val listener = LocationListener { emitter.onNext(it) }
            manager.subscribeForLocationUpdates(1000L, config.purpose, listener)
            emitter.setCancellable { manager.unsubscribe(listener) }
        }

    fun interface WindowProvider {
        fun subscribe(observer: (Optional<MapWindow>) -> Unit): unnamed.Disposable
    }

    private var window: MapWindow? = null
    private val windowObservers = CopyOnWriteArrayList<(Optional<MapWindow>) -> Unit>()
    private val touchListeners = CopyOnWriteArrayList<(MotionEvent) -> Unit>()

    /** Each subscriber hears the current window at once, then every change. */
    fun mapWindowProvider() = WindowProvider { observer ->
        windowObservers += observer
        observer(Optional.ofNullable(window))
        unnamed.Disposable { windowObservers -= observer }
    }

    fun shownMapWindow(): MapWindow? = window

    fun setMapWindow(mapWindow: MapWindow?) {
        window = mapWindow
        windowObservers.forEach { it(Optional.ofNullable(mapWindow)) }
    }

    fun addTouchListener(listener: (MotionEvent) -> Unit) {
        touchListeners += listener
    }

    fun removeTouchListener(listener: (MotionEvent) -> Unit) {
        touchListeners -= listener
    }

    fun forwardMapWindowTouchEvent(event: MotionEvent) {
        touchListeners.forEach { it(event) }
    }
}

/*
 * What the map plugin offers other plugins: the window of the map it shows (as it comes and
 * goes) and a way to hand touches on that window to whoever leases it.
 */
package ru.brarinor.flutter_yandex_mapkit.external_api

import android.view.MotionEvent
import com.yandex.mapkit.map.MapWindow
import java.util.concurrent.CopyOnWriteArrayList
import ru.yandex.taxi.common.optional.Optional
import unnamed.Disposable

object YandexMapkitExternalApi {
    fun interface WindowProvider {
        fun subscribe(observer: (Optional<MapWindow>) -> Unit): Disposable
    }

    private var window: MapWindow? = null
    private val windowObservers = CopyOnWriteArrayList<(Optional<MapWindow>) -> Unit>()
    private val touchListeners = CopyOnWriteArrayList<(MotionEvent) -> Unit>()

    /** Each subscriber hears the current window at once, then every change. */
    fun mapWindowProvider() = WindowProvider { observer ->
        windowObservers += observer
        observer(Optional.ofNullable(window))
        Disposable { windowObservers -= observer }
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

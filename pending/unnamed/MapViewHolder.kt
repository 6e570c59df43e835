/*
 * Owns one MapView and exposes it as the view and the map window, forwarding touch events and
 * start/stop calls from the activity helper.
 */
package unnamed

import android.content.Context
import android.view.MotionEvent
import android.view.View
import com.yandex.mapkit.map.MapWindow
import com.yandex.mapkit.mapview.MapView

internal class MapViewHolder(
    context: Context,
    private val lifecycle: ActivityPluginHelper
) : Brick, MapViewProvider, MapLifecycleObserver {
    private val mapView = MapView(context)

    /**
     * Registering here means onStart and onStop arrive from construction onward; only release
     * unregisters, because dispose does nothing.
     */
    init {
        lifecycle.addObserver(this)
    }

    override fun handleTouchEvent(event: MotionEvent) {
        mapView.onTouchEvent(event)
    }

    override fun dispose() = Unit

    override fun getMapWindow(): MapWindow {
        return mapView.mapWindow
    }

    override fun getView(): View {
        return mapView
    }

    override fun onStart() {
        mapView.onStart()
    }

    override fun onStop() {
        mapView.onStop()
    }

    override fun release() {
        lifecycle.removeObserver(this)
    }
}

/*
 * A map the plugin shows: it takes the touches, gives its map window, and is released once; an
 * ActivityLifecycleListener hears the activity start and stop.
 */
package unnamed

import android.view.MotionEvent
import com.yandex.mapkit.map.MapWindow

interface MapViewDelegate {
    fun forwardTouchEvent(event: MotionEvent)

    fun getMapWindow(): MapWindow

    fun release()
}

interface ActivityLifecycleListener {
    fun onStart()

    fun onStop()
}

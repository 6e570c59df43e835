/*
 * Watches the touches on one external map window at a time and hands each to a callback.
 */
package unnamed

import android.view.MotionEvent
import com.yandex.mapkit.map.MapWindow

object MapWindowSubscriber {
    private var window: MapWindow? = null
    private var listener: ((MotionEvent) -> Unit)? = null

    fun subscribe(mapWindow: MapWindow, onTouch: (MotionEvent) -> Unit) {
        unsubscribe()
        window = mapWindow
        listener = onTouch
        mapWindow.addTouchListener(onTouch)
    }

    fun unsubscribe() {
        listener?.let { window?.removeTouchListener(it) }
        window = null
        listener = null
    }
}

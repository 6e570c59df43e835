// Stand-in for the map SDK's texture-drawn map: a map window sized to the surface it draws into;
// drawing is not rebuilt, touches go to the window.
package unnamed

import android.content.Context
import android.graphics.SurfaceTexture
import android.view.MotionEvent
import com.yandex.mapkit.map.MapWindow

class MapTexture(context: Context, width: Int, height: Int) {
    val mapWindow = MapWindow(width, height)
    private var surface: SurfaceTexture? = null
    private val frameListeners = mutableListOf<FrameListener>()

    fun attachSurface(surfaceTexture: SurfaceTexture, width: Int, height: Int) {
        surface = surfaceTexture
        mapWindow.setSize(width, height)
    }

    fun onTouchEvent(event: MotionEvent) {
        mapWindow.onTouchEvent(event)
    }

    fun resize(width: Int, height: Int) = mapWindow.setSize(width, height)

    fun addFrameListener(listener: FrameListener) {
        frameListeners += listener
    }

    fun onStart() = Unit

    fun onStop() = Unit

    fun release() {
        surface = null
        frameListeners.clear()
    }

    interface FrameListener
}

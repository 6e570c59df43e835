/*
 * The camera of one drive map view: moves and bounds through the map, the focus rect from the
 * paddings Dart sets, zoom gestures, and the flow of camera events from the map's listener.
 */
package com.yandex.mobile.drive.map

import android.graphics.Rect
import com.yandex.mapkit.Animation
import com.yandex.mapkit.ScreenPoint
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraListener
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.CameraUpdateReason
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.ScreenRect
import com.yandex.mobile.drive.map.view.MapView
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import unnamed.CameraEvent
import unnamed.SuspendingFlow

/**
 * Call start() before observing, so the map's listener feeds events, idle and last. Call release()
 * to detach it again.
 */
internal class CameraController(private val mapView: MapView) {
    /**
     * The map is read from the view's window on each use and is not cached.
     */
    private val map: Map get() = mapView.mapWindow.map
    /**
     * The 64 extra slots let the listener's tryEmit succeed without suspending. If a slow
     * collector lets the buffer fill, tryEmit returns false and that event is not delivered.
     */
    private val events = MutableSharedFlow<CameraEvent>(extraBufferCapacity = 64)
    /**
     * Starts true and then follows the finished flag of the latest camera event.
     */
    private val idle = MutableStateFlow(true)
    private var last: CameraEvent? = null
    private var padding = Rect()

    /**
     * last and idle are updated before the emit, so a collector woken by this event already sees
     * them.
     */
    private val listener = CameraListener { _, position, reason, finished ->
        val event = CameraEvent(position, finished, reason)
        last = event
        idle.value = finished
        events.tryEmit(event)
    }

    fun start() = map.addCameraListener(listener)

    fun release() = map.removeCameraListener(listener)

    fun target(): Point = map.cameraPosition.target

    fun zoom(): Float = map.cameraPosition.zoom

    /**
     * Returns a copy, so callers cannot change the stored paddings.
     */
    fun padding(): Rect = Rect(padding)

    fun moveTo(target: Point, zoom: Float, azimuth: Float, tilt: Float, animate: Boolean, completion: (Boolean) -> Unit) {
        map.move(CameraPosition(target, zoom, azimuth, tilt), animation(animate), completion)
    }

    fun showBounds(box: BoundingBox, animated: Boolean, completion: (Boolean) -> Unit) {
        map.move(map.cameraPosition(box), animation(animated), completion)
    }

    /** The paddings in pixels: the camera target sits at the centre of what they leave. */
    fun setRect(top: Float, left: Float, right: Float, bottom: Float, underlay: Boolean) {
        // Float paddings are truncated to whole pixels here. The focus rect below still uses the
        // exact floats.
        padding = Rect(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
        val window = mapView.mapWindow
        val width = mapView.width.toFloat()
        val height = mapView.height.toFloat()
        // A focus rect is set only if the paddings leave positive width and height. For a 1080 px
        // wide view, left 100 and right 100 give x from 100 to 980. If left plus right reaches
        // 1080, the rect is cleared to null.
        window.focusRect = if (left + right < width && top + bottom < height) {
            ScreenRect(ScreenPoint(left, top), ScreenPoint(width - right, height - bottom))
        } else {
            null
        }
        map.move(map.cameraPosition)
    }

    fun setTracking(enable: Boolean) {
        map.isZoomGesturesEnabled = enable
    }

    suspend fun awaitIdle() {
        // Returns at once when the camera is already idle. Otherwise it suspends until an event
        // with finished true arrives.
        idle.first { it }
    }

    /**
     * The flow is cold. Each collector gets the sticky event first, then only events emitted after
     * it subscribed. Before any camera event, the sticky one is built from the current position,
     * marked finished, with reason APPLICATION.
     */
    fun observe(sticky: Boolean): SuspendingFlow<CameraEvent> = flow {
        if (sticky) {
            emit(last ?: CameraEvent(map.cameraPosition, true, CameraUpdateReason.APPLICATION))
        }
        emitAll(events)
    }

    private fun animation(animate: Boolean) = if (animate) Animation(Animation.Type.SMOOTH, 0.3f) else null
}

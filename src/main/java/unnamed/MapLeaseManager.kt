/*
 * Lends one map window to one client at a time. acquire hides map objects, saves the camera
 * position and rotate-gesture flag, turns rotation on, and builds a lease holding its own MapView,
 * handler and messenger keyed by a generated id. releaseLease undoes this: it resets the style,
 * shows objects, reattaches layers, removes the handler, disposes the messenger, animates the
 * camera back and restores rotation. While a lease is active, dispatchTouch forwards touches to
 * its delegate.
 */
package unnamed

import android.content.Context
import android.graphics.Rect
import android.view.MotionEvent
import com.yandex.mapkit.Animation
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.MapWindow
import com.yandex.mobile.drive.map.MapMessenger
import com.yandex.mobile.drive.map.tools.MapStylizer
import com.yandex.mobile.drive.map.view.MapView
import com.yandex.mobile.drive.sdk.map.createMapHandlers
import com.yandex.mobile.drive.sdk.map.getLeaseCount
import com.yandex.mobile.drive.sdk.map.setLeaseCount
import io.flutter.embedding.engine.plugins.FlutterPlugin

//  call acquire and put mapView to view container. While mapView in view container call only release
// lease. After that user can acquire() again.
internal class MapLeaseManager(
    private val context: Context,
    private val messenger: ChannelMessenger,
    private val flutterAssets: FlutterPlugin.FlutterAssets,
    private val locationProvider: LocationProvider,
    private val mapStylizer: MapStylizer?,
    private val mapHandlerContract: MapHandlerContract
) {

    /**
     * Null when no lease is held; acquire sets it and releaseLease clears it, which allows only
     * one lease at a time.
     */
    private var activeLease: MapLease? = null
    /**
     * Captured on acquire and restored on release; these values are not cleared afterwards.
     */
    private var savedCameraPosition: CameraPosition? = null
    private var savedRotateGesturesEnabled: Boolean? = null

    fun onSizeChanged(physicalSize: PhysicalSize) {
        // nop
    }

    fun release() {
        releaseLease()
    }

    fun releaseLease() {
        val lease = activeLease ?: return
        // Cleared before teardown, so a second call stops at the early return instead of reverting
        // the map twice.
        activeLease = null
        val yandexMap = lease.view.mapWindow.map

        // revert style changes
        mapStylizer?.resetStyle()

        // revert map view changes
        yandexMap.mapObjects.isVisible = true
        lease.view.attachLayers()

        // detach listeners, messenger
        lease.handler.remove()
        lease.messenger.dispose()
        // The camera returns with a smooth animation of 0.3 duration; its completion callback does
        // nothing.
        savedCameraPosition?.let { position ->
            yandexMap.move(
                position,
                Animation(Animation.Type.SMOOTH, .3f),
                ::onMoveFinished
            )
        }
        savedRotateGesturesEnabled?.let { isEnabled ->
            yandexMap.isRotateGesturesEnabled = isEnabled
        }
    }

    @Suppress("EmptyFunctionBlock")
    private fun onMoveFinished(finished: Boolean) {
        // nop
    }

    fun acquire(
        mapWindow: MapWindow,
        touchDelegate: (MotionEvent) -> Unit,
        physicalSize: PhysicalSize,
        initialCallback: Action2<Rect>
    ): String {
        // The counter advances before the already-leased check, so a rejected call still uses up a
        // number: a count of 4 gives "map_view_4" and stores 5.
        val leaseNumber = getLeaseCount()
        setLeaseCount(leaseNumber + 1)
        val leaseId = "map_view_$leaseNumber"
        // A second acquire reports an assertion failure and returns the existing id without
        // changing map state.
        activeLease?.let {
            Flog.assertFail(AssertionError("map ${it.id} already leased", null))
            return it.id
        }
        val yandexMap = mapWindow.map

        yandexMap.mapObjects.isVisible = false
        // The rotate flag is saved before rotation is forced on, so release restores the caller's
        // setting rather than true.
        savedCameraPosition = yandexMap.cameraPosition
        savedRotateGesturesEnabled = yandexMap.isRotateGesturesEnabled
        yandexMap.isRotateGesturesEnabled = true
        activeLease = createLease(
            leaseId,
            mapWindow,
            touchDelegate,
            physicalSize.width(),
            physicalSize.height(),
            initialCallback
        )
        return leaseId
    }

    private fun createLease(
        leaseId: String,
        mapWindow: MapWindow,
        touchDelegate: (MotionEvent) -> Unit,
        width: Int,
        height: Int,
        initialCallback: Action2<Rect>
    ): MapLease {
        // The messenger is scoped to this lease's id, so channel traffic stays separate per lease.
        val mapMessenger = MapMessenger(messenger, leaseId)
        val mapView = MapView(
            context,
            mapWindow,
            DefaultMapViewConfig,
            initialCallback::invoke,
            width,
            height
        )

        val mapConfiguration = createMapHandlers(
            flutterAssets,
            mapHandlerContract,
            locationProvider,
            mapStylizer,
            mapView,
            mapMessenger
        )

        // The handler exists before onMapCreated is called, and releaseLease later removes it.
        val mapHandler = mapConfiguration.createHandler()
        mapHandlerContract.onMapCreated()

        return MapLease(
            leaseId,
            mapView,
            touchDelegate,
            mapHandler,
            mapMessenger
        )
    }

    fun dispatchTouch(motionEvent: MotionEvent) {
        // When no lease is active, touch events are dropped.
        activeLease?.touchDelegate?.invoke(motionEvent)
    }
}

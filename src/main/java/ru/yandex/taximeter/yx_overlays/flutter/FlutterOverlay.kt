/*
 * Shows and hides full-screen system overlays, each running a named Dart entrypoint, in response
 * to "show" and "hide" calls on the "yx/flutter_overlay" method channel. register binds that
 * channel on a host messenger. Each OverlayView binds the same channel name on its own engine to
 * this singleton, so Dart code inside an overlay can open or close overlays too. Overlays are
 * keyed by entrypoint name, so at most one view per name is tracked, and an entry is stored only
 * after WindowManager accepts the view. Hide calls and the overlay's back key both go through
 * removeOverlay.
 */
package ru.yandex.taximeter.yx_overlays.flutter

import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.WindowManager
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import unnamed.Permissions

class FlutterOverlay private constructor(
    applicationContext: Context
) : MethodChannel.MethodCallHandler {
    companion object {

        private var instance: FlutterOverlay? = null


        fun getInstance(context: Context): FlutterOverlay {
            if (instance == null) {
                // Keeps the application context rather than the passed one, so a passed Activity
                // is not held by the singleton.
                instance = FlutterOverlay(context.applicationContext)
            }
            return requireNotNull(instance)
        }
    }

    private val appContext = applicationContext

    /**
     * Looked up on first use without synchronization, which only happens once an overlay is added
     * or removed.
     */
    private val windowManager by lazy(LazyThreadSafetyMode.NONE) {

        return@lazy appContext.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    private val overlays = LinkedHashMap<String, OverlayView>()

    private var channel: MethodChannel? = null

    fun register(
        messenger: BinaryMessenger
    ) {
        val methodChannel = MethodChannel(messenger, "yx/flutter_overlay")
        methodChannel.setMethodCallHandler(this::onMethodCall)
        channel = methodChannel
    }

    /**
     * Clears only the channel bound by register; channels bound inside overlays keep their handler
     * until their view is detached.
     */
    fun unregister() {
        channel?.setMethodCallHandler(null)
        channel = null
    }

    override fun onMethodCall(
        call: MethodCall,
        result: MethodChannel.Result
    ) {
        // Method names other than "show" and "hide" get notImplemented.
        return when (call.method) {
            "show" -> handleShow(result, call)
            "hide" -> handleHide(result, call)
            else -> result.notImplemented()
        }
    }

    private fun handleShow(result: MethodChannel.Result, call: MethodCall) {
        // The argument must be the entrypoint name as a String; a null argument makes
        // requireNotNull throw.
        val entrypoint = requireNotNull(call.arguments<String>())
        if (overlays[entrypoint] == null) {
            addOverlay(entrypoint)
        }
        // Success is sent even when addOverlay did nothing, for example when the entrypoint is
        // already shown or overlay permission is missing.
        result.success(null)
    }

    private fun handleHide(result: MethodChannel.Result, call: MethodCall) {
        val entrypoint = requireNotNull(call.arguments<String>())
        // Hiding a name that is not tracked does nothing but still succeeds.
        removeOverlay(entrypoint)
        result.success(null)
    }

    private fun addOverlay(entrypoint: String) {
        // Without overlay permission, no view or engine is created.
        if (!Permissions.canDrawOverlays(appContext)) return

        // createView already starts the Dart entrypoint, before the window is added.
        val overlayView = createView(appContext, entrypoint)

        val params = createLayoutParams()

        try {
            windowManager.addView(overlayView, params)
            overlays[entrypoint] = overlayView
        } catch (e: Throwable){
            // a view that could not be added is not tracked, and its engine is detached
            overlayView.detachEngine()
        }
    }

    private fun removeOverlay(entrypoint: String) {
        // The entry is removed from the map first, so a second removal for the same name, such as
        // a back press after hide, finds nothing.
        val view = overlays.remove(entrypoint)
        if (view != null) {
            // The engine is detached before the view leaves the window.
            view.detachEngine()
            try {
                windowManager.removeView(view)
            } catch (e: Throwable) {
                // ignore
            }
        }
    }

    private fun createView(context: Context, name: String): OverlayView {
        val overlayView = OverlayView(context)
        // The back key closes this overlay by the same path as a "hide" call.
        overlayView.setOnBackPressedCallback {
            removeOverlay(name)
        }
        overlayView.runEntrypoint(name)
        return overlayView
    }

    private fun createLayoutParams(): WindowManager.LayoutParams {
        val params = WindowManager.LayoutParams().apply {
            width = WindowManager.LayoutParams.WRAP_CONTENT
            height = WindowManager.LayoutParams.WRAP_CONTENT
            type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            format = PixelFormat.TRANSLUCENT

            // These later assignments replace the WRAP_CONTENT values above, so the overlay fills
            // the screen.
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
            gravity = (Gravity.LEFT or Gravity.TOP)
            // The existing flags are kept, and FLAG_LAYOUT_IN_SCREEN lets the window lay out over
            // the whole screen area.
            flags = (flags or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN)
        }

        return params
    }
}

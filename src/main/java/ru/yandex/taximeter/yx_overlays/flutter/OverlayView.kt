/*
 * Hosts one Flutter engine inside a focusable FrameLayout used as a system overlay window.
 * FlutterOverlay calls runEntrypoint once when it creates the view and detachEngine when it
 * removes it. runEntrypoint creates a new engine, starts the named Dart entrypoint from the app
 * bundle, attaches the FlutterView, binds the "yx/flutter_overlay" channel to the FlutterOverlay
 * singleton and marks the app resumed. detachEngine undoes these steps. Back key presses are
 * turned into the callback given to setOnBackPressedCallback.
 */
package ru.yandex.taximeter.yx_overlays.flutter

import android.content.Context
import android.view.KeyEvent
import android.widget.FrameLayout
import io.flutter.embedding.android.FlutterView
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.dart.DartExecutor
import io.flutter.FlutterInjector
import io.flutter.embedding.android.FlutterSurfaceView
import io.flutter.plugin.common.MethodChannel

private typealias BackPressedCallback = () -> Unit

/**
 * Flutter view for SYSTEM OVERLAY
 */
internal class OverlayView(
    context: Context
) : FrameLayout(context) {
    private var engine: FlutterEngine? = null
    private val flutterView = FlutterView(context, FlutterSurfaceView(context, true))

    private var channel: MethodChannel? = null

    private var backPressedCallback: BackPressedCallback? = null

    init {
        addView(flutterView)
        // The view must be focusable to receive key events, which dispatchKeyEvent needs for the
        // back key.
        isFocusable = true
        isFocusableInTouchMode = true
    }

    fun runEntrypoint(name: String) {
        val engine = FlutterEngine(context)

        val path = FlutterInjector.instance().flutterLoader().findAppBundlePath()

        val entry = DartExecutor.DartEntrypoint(
            path,
            name
        )
        engine.dartExecutor.executeDartEntrypoint(
            entry
        )

        flutterView.attachToFlutterEngine(engine)

        MethodChannel(
            engine.dartExecutor.binaryMessenger,
            "yx/flutter_overlay"
        )
            .apply {
                // Calls on this engine's channel reach the same singleton handler as the host
                // channel, so an overlay can show or hide overlays, including itself.
                setMethodCallHandler(FlutterOverlay.getInstance(context))
                this@OverlayView.channel = this
            }

        // Reports a resumed lifecycle to the new engine; detachEngine later reports paused and
        // then detached.
        engine.lifecycleChannel.appIsResumed()
        this.engine = engine
    }

    fun detachEngine() {
        // The handler is cleared first, so no channel calls from this engine reach the singleton
        // while it is being torn down.
        channel?.setMethodCallHandler(null)
        channel = null
        engine?.apply {
            lifecycleChannel.appIsPaused()
            lifecycleChannel.appIsDetached()
        }

        val detached = engine
        engine = null

        flutterView.detachFromFlutterEngine()
        detached?.destroy()
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the first DOWN is tracked and consumed; repeat DOWNs from holding the key go to
            // super.
            if (event.action == KeyEvent.ACTION_DOWN && event.repeatCount == 0) {
                keyDispatcherState.startTracking(event, this)
                return true
            } else if (event.action == KeyEvent.ACTION_UP) {
                keyDispatcherState.handleUpEvent(event)
                // The callback fires only for an UP that ends a tracked, uncanceled press. Other
                // UPs fall through to super.
                if (event.isTracking && !event.isCanceled) {
                    backPressedCallback?.invoke()
                    return true
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }

    fun setOnBackPressedCallback(callback: BackPressedCallback) {
        this.backPressedCallback = callback
    }
}

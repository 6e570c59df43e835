/*
 * Answers Flutter calls on the "startup_time_service" channel with startup timing data.
 * getTimestamp returns the Unix timestamp passed to the constructor. confirmMVIReporting forwards
 * the reported suffixes to the listener when MVI is enabled. onFrame records the first-frame time
 * and, on fullyDrawn, replies with durations measured from Application.appStartTimestamp together
 * with the values set earlier through the setters. attach and the setters should run before
 * Flutter starts calling; otherwise the listener is missing and the defaults are what gets
 * reported.
 */
package ru.yandex.taximeter.yandex_driver

import io.appmetrica.analytics.MviTimestamp
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodCall

class StartupTimeChannel(private val unixTimestamp: Long) : MethodChannel.MethodCallHandler {

    private var channel: MethodChannel? = null
    private var mviEnabled = false
    private var firstFrameTimestamp: MviTimestamp? = null

    private var listener: StartupTimeListener? = null
    private var isFirstView = true
    /**
     * Stays -1 until setApplicationToViewDiff is called, and in that case -1 is reported as is.
     */
    private var applicationToViewDiff = -1L

    fun isMviEnabled() = mviEnabled

    fun attach(flutterEngine: FlutterEngine) {
        channel = MethodChannel(
            flutterEngine.dartExecutor.binaryMessenger,
            "startup_time_service"
        ).also { it.setMethodCallHandler(this@StartupTimeChannel) }
    }

    fun setApplicationToViewDiff(diff: Long) {
        applicationToViewDiff = diff
    }

    fun setFirstView(firstView: Boolean) {
        isFirstView = firstView
    }

    fun setListener(listener: StartupTimeListener?) {
        this.listener = listener
    }

    fun setMviEnabled(enabled: Boolean) {
        mviEnabled = enabled
    }

    private fun handleFrameEvent(event: String, result: MethodChannel.Result) {
        val now = MviTimestamp.now()
        var eventDetails: Map<String, Any>? = null
        when (event) {
            "firstFrame" -> {
                firstFrameTimestamp = now
                listener?.onFirstFrame(now)
            }
            "fullyDrawn" -> {
                listener?.onFullyDrawn(now)

                // Falls back to 0 when fullyDrawn comes before any firstFrame. For example, a
                // first frame at 300 ms and fully drawn at 900 ms after app start report 300 and
                // 900; with no firstFrame the same call reports 0 and 900.
                val firstFramePostInit = firstFrameTimestamp
                    ?.millisSince(Application.appStartTimestamp)
                    ?: 0L

                val initPostInit = now.millisSince(Application.appStartTimestamp)

                eventDetails = mapOf(
                    "applicationToViewDiff" to applicationToViewDiff,
                    "isFirstView" to isFirstView,
                    "appInitToFirstFrameDiff" to firstFramePostInit,
                    "appInitToFullyDrawnDiff" to initPostInit
                )
            }
            // Unknown frame events get no reply
            else -> return
        }
        result.success(eventDetails)
    }


    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "getTimestamp" -> {
                "Called native timestamp: $unixTimestamp"
                result.success(unixTimestamp)
            }
            "confirmMVIReporting" -> {
                if (isMviEnabled()) {
                    // The suffixes argument must be present and must be a list: null throws at the
                    // !! and any other type throws at the cast.
                    listener?.onMviConfirmed(call.argument<Any>("suffixes")!! as List<String>)
                    result.success(null)
                } else {
                    result.error("startup_time_service", "MVI confirmation was disabled", null)
                }
            }
            "onFrame" -> {
                // The "what" argument must be a non-null String, or this throws before any reply
                // is sent.
                val data = call.argument<Any>("what")!! as String
                handleFrameEvent(data, result)
            }
            else -> {
                result.notImplemented()
            }
        }
    }

    interface StartupTimeListener {
        fun onMviConfirmed(suffixes: List<String>)
        fun onFullyDrawn(timestamp: MviTimestamp)
        fun onFirstFrame(timestamp: MviTimestamp)
    }
}

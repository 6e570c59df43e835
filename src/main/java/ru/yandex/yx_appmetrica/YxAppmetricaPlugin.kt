/*
 * Connects a Flutter method channel named "yx_appmetrica", and an event channel for Pulse CPU
 * data, to the AppMetrica SDK. onAttachedToEngine stores the application context and registers
 * both handlers. onMethodCall then sends each call by name to a private handler, to the RTM helper
 * or to the histogram handler. Most handlers first offer the call to the shared methodOverride
 * from the companion and use the SDK directly only when it throws NotImplementedError. The context
 * must be set before the histogram handler is first built, because on older Android the
 * process-name lookup reads it.
 */
package ru.yandex.yx_appmetrica

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process

import com.yandex.pulse.PulseService

import io.appmetrica.analytics.AppMetrica
import io.appmetrica.analytics.AppMetricaYandex
import io.appmetrica.analytics.AppMetricaYandexConfig
import io.appmetrica.analytics.IParamsCallback
import io.appmetrica.analytics.MviConfig
import io.appmetrica.analytics.MviTimestamp
import io.appmetrica.analytics.PulseConfig
import io.appmetrica.analytics.plugins.PluginErrorDetails
import io.appmetrica.analytics.plugins.StackTraceItem
import io.appmetrica.analytics.profile.Attribute
import io.appmetrica.analytics.profile.UserProfile

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

import ru.yandex.yx_appmetrica.PulseHistogramMethodHandler.HistogramMethods

import unnamed.AppmetricaRtm
import unnamed.ContextUtils
import unnamed.DevicePerformanceResolver
import unnamed.StartupParamsMapper

@Suppress("TooManyFunctions", "NestedBlockDepth", "CyclomaticComplexMethod", "DEPRECATION")
class YxAppmetricaPlugin : FlutterPlugin, MethodCallHandler {

    /**
     * Set in onAttachedToEngine and read in onDetachedFromEngine, so a detach without a prior
     * attach throws UninitializedPropertyAccessException.
     */
    private lateinit var channel: MethodChannel
    private lateinit var eventChannel: EventChannel
    /**
     * Null before attach and after detach; handlers that need it then answer with error code "4"
     * instead of calling the SDK.
     */
    private var context: Context? = null

    /**
     * Built once from the HistogramMethods enum, so onMethodCall can test any unmatched method
     * name by set membership.
     */
    private val pulseMethodNames = HistogramMethods.values()
        .map { it.method }
        .toSet()

    /**
     * Created on first access, which is the stream-handler registration in onAttachedToEngine.
     * processName is read at that moment, so it is computed once per plugin instance.
     */
    private val pulseMethodHandler by lazy { PulseHistogramMethodHandler(PulseMeasurementHandler(processName)) }

    /**
     * Recomputed on every read. Below API 28 it looks for the running process whose pid equals
     * this one. If listing fails or nothing matches, it tries ActivityThread.currentProcessName by
     * reflection. If that also fails, it reports the error through the companion and returns a
     * fixed name.
     */
    private val processName: String
        get() {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                Application.getProcessName()
            } else {
                // The non-null assertion requires onAttachedToEngine to have stored the context
                // first.
                val activityManager = context!!.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // If listing processes throws, an empty list makes the pid lookup yield null, so
                // the reflective path runs next.
                val runningAppProcesses = try {
                    activityManager.runningAppProcesses
                } catch (ex: Exception) {
                    emptyList<ActivityManager.RunningAppProcessInfo>()
                }
                val processName = runningAppProcesses.firstOrNull { it.pid == Process.myPid() }?.processName
                        ?: try {
                            Class.forName("android.app.ActivityThread")
                                    .getDeclaredMethod("currentProcessName")
                                    .invoke(null) as String
                        } catch (ex: Exception) {
                            REPORTER.reportError("cant get process name", ex)
                            "com.example.app"
                        }
                processName
            }
        }

    /**
     * One builder per plugin instance, never reset. Attributes from every appendUserAttributes
     * call accumulate, and each report sends all of them again.
     */
    private val profileBuilder = UserProfile.newBuilder()

    /**
     * Created only when the first RTM call arrives.
     */
    private val appmetricaRtm by lazy {
        AppmetricaRtm()
    }

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        context = flutterPluginBinding.applicationContext
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "yx_appmetrica")
        channel.setMethodCallHandler(this)

        eventChannel = EventChannel(flutterPluginBinding.binaryMessenger, "yx_appmetrica/pulse_cpu_data")
        // Reading pulseMethodHandler here creates it, so this line must stay after the context is
        // assigned above; otherwise the pre-P process-name lookup fails.
        eventChannel.setStreamHandler(pulseMethodHandler)
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
        eventChannel.setStreamHandler(null)
        // After this, handlers that need the context answer code "4". The histogram handler, with
        // its captured process name, is kept.
        context = null
    }

    /**
     * Fixed names are matched first. Any other name goes to the histogram handler if it is in
     * pulseMethodNames, and otherwise answers notImplemented.
     */
    override fun onMethodCall(call: MethodCall, result: Result) {
        when (call.method) {
            "activate" -> activate(call, result)
            "reportEvent" -> reportEvent(call, result)
            "reportStatboxEvent" -> reportStatboxEvent(call, result)
            "reportError" -> reportError(call, result)
            "reportErrorWithGroup" -> reportErrorWithGroup(call, result)
            "getUuid" -> getUuid(result)
            "getDeviceId" -> getDeviceId(result)
            "requestStartupIdentifiers" -> requestStartupIdentifiers(result)
            "getDeviceHardwareParams" -> getDeviceHardwareParams(result)
            "getDevicePerformanceClasses" -> getDevicePerformanceClasses(result)
            "appendUserAttributes" -> appendUserAttributes(call, result)
            "updateRtmConfig" -> appmetricaRtm.updateConfig(call, result)
            "reportRtmEvent" -> appmetricaRtm.reportEvent(call, result)
            "reportRtmError" -> appmetricaRtm.reportError(call, result)
            else -> if (call.method in pulseMethodNames) {
                pulseMethodHandler.onMethodCall(call, result)
            } else {
                result.notImplemented()
            }
        }
    }

    /**
     * Requires the context (code "4") and apiKey (code "3"). The override gets the first chance to
     * set up. Without one, this builds an internal config, activates the SDK with it and answers
     * code "0" if activation throws.
     */
    private fun activate(call: MethodCall, result: Result) {
        val context = context ?: run {
            result.error("4", "No context", null)
            return
        }
        val apiKey = call.argument<String>("apiKey") ?: run {
            result.error("3", "'apiKey' must not be null", null)
            return
        }
        // A missing pulseChannel becomes 0; toChannelId then also maps any value outside 1–4 to 0.
        val pulseChannel = call.argument<Int>("pulseChannel") ?: 0
        val histogramPrefix = call.argument<String>("histogramPrefix")
        val pulseVariations = call.argument<Map<String, String>>("pulseVariations") ?: emptyMap()
        val pulseUploadUrl = call.argument<String>("pulseUploadUrl")
        val pulseAppVersion = call.argument<String>("appVersion")
        val pulseBuildNumber = call.argument<Int>("buildNumber")
        // If the override succeeds, activation ends here. NotImplementedError means no override
        // exists, so the SDK path below runs.
        try {
            methodOverride.setUserProfile(apiKey, toChannelId(pulseChannel),
                histogramPrefix, pulseVariations)
            result.success(null)
            return
        } catch (ex: NotImplementedError) {
            // Do nothing
        } catch (ex: Exception) {
            result.error("5", "Exception from methodOverride", ex.toString())
            return
        }
        val config = AppMetricaYandexConfig.newInternalConfigBuilder(apiKey)
        // Pulse is configured only when histogramPrefix is given. Without it, no PulseConfig is
        // attached, and the variations, upload URL and MVI timestamp are all ignored.
        histogramPrefix?.let {
            val pulseConfigBuilder = PulseConfig.newBuilder(context, it)
                .withChannelId(toChannelId(pulseChannel))
            pulseConfigBuilder.addVariations(pulseVariations)
            // Applies only if setMviTimestamp was called before activate; a later call cannot
            // change the config already built here.
            mviTimestamp?.let {
                val mviConfig = MviConfig.Builder(it).build()
                if (mviConfig != null) {
                    pulseConfigBuilder.withMviConfig(mviConfig)
                }
            }
            pulseUploadUrl?.let {
                // A blank string such as "  " is skipped, so no upload URL is set.
                if (it.isNotBlank()) {
                    pulseConfigBuilder.withUploadUrl(it)
                }
            }
            val pulseConfig = pulseConfigBuilder.build()
            config.withPulseConfig(pulseConfig)
        }
        pulseAppVersion?.let { config.withAppVersion(it) }
        pulseBuildNumber?.let { config.withAppBuildNumber(it) }
        config.withLogs() // это чтобы все адекватные логи выводились в логкет
        val internalConfig = config.build()
        try {
            AppMetrica.activate(context, internalConfig)
            // Auto-tracking and ANR monitoring are enabled only when an Application can be found
            // from the stored context. Activation still answers success without them.
            val application = this.context?.let { ContextUtils.findApplication(it) }
            if (application != null) {
                AppMetrica.enableActivityAutoTracking(application)
                AppMetricaYandex.enableAnrMonitoring()
            }
            result.success(null)
        } catch (ex: Exception) {
            result.error("0", "Could not activate AppMetrica", ex.toString())
        }
    }

    /**
     * Adds each experiment-to-variation pair in map iteration order. An empty map leaves the
     * builder unchanged. Returns the receiver so calls can be chained.
     */
    private fun PulseConfig.Builder.addVariations(variations: Map<String, String>): PulseConfig.Builder {
        for ((experiment, variation) in variations) {
            addVariation(experiment, variation)
        }
        return this
    }

    /**
     * Keeps ids 1–4 and sends everything else to 0: for example 3 gives 3, while 7 or -1 give 0.
     */
    private fun toChannelId(channel: Int): Int {
        return when (channel) {
            1 -> 1
            2 -> 2
            3 -> 3
            4 -> 4
            else -> 0
        }
    }

    /**
     * Unlike reportErrorWithGroup, the error map is required here: an absent or null 'error'
     * answers code "3". The override is tried first, then the SDK plugin extension.
     */
    private fun reportError(call: MethodCall, result: Result) {
        val errorDetails = (call.argument<Any>("error") as Map<String, Any?>?)?.let { buildErrorDetails(it) }
        if (errorDetails == null) {
            result.error("3", "'error' must not be null", null)
            return
        }
        val message = call.argument<String>("message")
        try {
            methodOverride.reportError(errorDetails, message)
            result.success(null)
            return
        } catch (ex: NotImplementedError) {
            // Do nothing
        } catch (ex: Exception) {
            result.error("5", "Exception from methodOverride", ex.toString())
            return
        }
        try {
            AppMetrica.getPluginExtension().reportError(errorDetails, message)
            result.success(null)
        } catch (ex: Exception) {
            result.error("5", "Could not report error", ex.toString())
        }
    }

    /**
     * groupId is required, but the error map is optional; a null map passes null details on to the
     * override or the SDK.
     */
    private fun reportErrorWithGroup(call: MethodCall, result: Result) {
        val groupId = call.argument<String>("groupId") ?: run {
            result.error("3", "'groupId' must not be null", null)
            return
        }
        val errorMap = call.argument<Map<String, Any>?>("error")
        val errorDetails = errorMap?.let { buildErrorDetails(errorMap) }
        val message = call.argument<String>("message")
        try {
            methodOverride.reportError(groupId, message, errorDetails)
            result.success(null)
            return
        } catch (ex: NotImplementedError) {
            // Do nothing
        } catch (ex: Exception) {
            result.error("5", "Exception from methodOverride", ex.toString())
            return
        }
        try {
            AppMetrica.getPluginExtension().reportError(groupId, message, errorDetails)
            result.success(null)
        } catch (ex: Exception) {
            result.error("5", "Could not report error", ex.toString())
        }
    }

    /**
     * Reads the Dart-side keys "message", "type" and "stackTrace", and for each frame "class",
     * "method", "line" and "file". Missing keys become null. The line arrives as a string and is
     * parsed: "42" gives 42, while "" or "12a" give null. An absent stackTrace gives a null
     * stacktrace.
     */
    private fun buildErrorDetails(errorMap: Map<String, Any?>?): PluginErrorDetails {
        val stackTrace = (errorMap?.get("stackTrace") as List<Map<String, Any?>>?)?.map { stacktrace ->
            StackTraceItem.Builder()
                .withClassName(stacktrace["class"] as String?)
                .withMethodName(stacktrace["method"] as String?)
                .withLine((stacktrace["line"] as String?)?.toIntOrNull())
                .withFileName(stacktrace["file"] as String?)
                .build()
        }
        return PluginErrorDetails.Builder()
            .withMessage(errorMap?.get("message") as String?)
            .withExceptionClass(errorMap?.get("type") as String?)
            .withStacktrace(stackTrace)
            .build()
    }

    /**
     * message is required (code "3"); parameters may be null and are passed on unchanged.
     */
    private fun reportEvent(call: MethodCall, result: Result) {
        val message = call.argument<String>("message") ?: run {
            result.error("3", "'message' must not be null", null)
            return
        }
        val parameters = call.argument<Map<String, Any>?>("parameters")
        try {
            methodOverride.reportEvent(message, parameters)
            result.success(null)
            return
        } catch (ex: NotImplementedError) {
            // Do nothing
        } catch (ex: Exception) {
            result.error("5", "Exception from methodOverride", ex.toString())
            return
        }
        // Reached only on the SDK path, so PulseService is not notified when the override handles
        // the event.
        PulseService.Companion.onAppNotIdle()
        try {
            AppMetrica.reportEvent(message, parameters)
            result.success(null)
        } catch (ex: Exception) {
            result.error("5", "Could not report event", ex.toString())
        }
    }

    /**
     * Same flow as reportEvent, but it sends the event to reportCustomEvent or the statbox call
     * and never notifies PulseService.
     */
    private fun reportStatboxEvent(call: MethodCall, result: Result) {
        val message = call.argument<String>("message") ?: run {
            result.error("3", "'message' must not be null", null)
            return
        }
        val parameters = call.argument<Map<String, Any>?>("parameters")
        try {
            methodOverride.reportCustomEvent(message, parameters)
            result.success(null)
            return
        } catch (ex: NotImplementedError) {
            // Do nothing
        } catch (ex: Exception) {
            result.error("5", "Exception from methodOverride", ex.toString())
            return
        }
        try {
            AppMetricaYandex.reportStatboxEvent(message, parameters)
            result.success(null)
        } catch (ex: Exception) {
            result.error("5", "Could not report statbox event", ex.toString())
        }
    }

    /**
     * Uses AppMetricaYandex.getDeviceId only when the override throws NotImplementedError. A null
     * id answers code "2", and any other exception answers code "5".
     */
    private fun getDeviceId(result: Result) {
        val context = context ?: run {
            result.error("4", "No context", null)
            return
        }
        try {
            val deviceId = try {
                methodOverride.getDeviceId()
            } catch (ex: NotImplementedError) {
                AppMetricaYandex.getDeviceId(context)
            }
            if (deviceId != null) {
                result.success(deviceId)
            } else {
                result.error("2", "Could not get deviceId", null)
            }
        } catch (ex: Exception) {
            result.error("5", "Could not get deviceId", ex.toString())
        }
    }

    /**
     * The SDK is asked only when the override throws NotImplementedError. A null uuid answers code
     * "1" with the detail "uuid == null".
     */
    private fun getUuid(result: Result) {
        val context = context ?: run {
            result.error("4", "No context", null)
            return@getUuid
        }
        try {
            try {
                result.success(methodOverride.getUuid())
                return
            } catch (ex: NotImplementedError) {
                // Do nothing
            }
            val uuid = AppMetricaYandex.getUuid(context)
            if (uuid != null) {
                result.success(uuid)
            } else {
                result.error("1", "Could not get uuid", "uuid == null")
            }
        } catch (ex: Exception) {
            result.error("5", "Could not get uuid", ex.toString())
        }
    }

    /**
     * The reply is not sent here; StartupCallback answers this call later, when the SDK responds.
     */
    private fun requestStartupIdentifiers(result: Result) {
        AppMetricaYandex.requestStartupParams(context!!, StartupCallback(result))
    }

    /**
     * Resolves the hardware info and sends it as a map. Any Throwable from the resolver is caught
     * and answered with its message as the error message.
     */
    private fun getDeviceHardwareParams(result: Result) {
        try {
            context?.let { DevicePerformanceResolver.resolveHardwareInfo(it) }?.toMap()?.let { params ->
                result.success(params)
            }
        } catch (ex: Throwable) {
            result.error("Cant resolve hardware params", ex.message, null)
        }
    }

    /**
     * Two steps: the hardware info is resolved first, and the performance classes are derived from
     * it together with the context.
     */
    private fun getDevicePerformanceClasses(result: Result) {
        try {
            context?.let { DevicePerformanceResolver.resolveHardwareInfo(it) }?.let { performanceInfo ->
                DevicePerformanceResolver.resolvePerformanceClasses(performanceInfo, context!!)?.toMap()?.let { params ->
                    result.success(params)
                }
            }
        } catch (ex: Throwable) {
            result.error("Cant resolve performance class", ex.message, null)
        }
    }

    /**
     * The whole argument map is the attribute set, and null arguments answer success without
     * reporting. Int and Double become numbers (an Int 30 becomes 30.0), while String and Boolean
     * keep their type. Any other value becomes its toString, and a null value becomes the string
     * "null".
     */
    private fun appendUserAttributes(call: MethodCall, result: Result) {
        val params = call.arguments<Map<String, Any>>() ?: run {
            result.success(null)
            return@appendUserAttributes
        }
        for ((key, value) in params) {
            profileBuilder.apply(
                when (value) {
                    is Int -> Attribute.customNumber(key).withValue(value.toDouble())
                    is Double -> Attribute.customNumber(key).withValue(value)
                    is String -> Attribute.customString(key).withValue(value)
                    is Boolean -> Attribute.customBoolean(key).withValue(value)
                    else -> Attribute.customString(key).withValue(value?.toString() ?: "null")
                }
            )
        }
        // Sends every attribute applied to the shared builder so far, not only this call's.
        AppMetrica.reportUserProfile(profileBuilder.build())
        result.success(null)
    }

    /**
     * Adapts the SDK's parameter callback to a Flutter Result. Each request gets its own instance,
     * so the answer reaches the call that asked. A null result answers success(null), and a
     * failure answers code "6" with the reason's name.
     */
    class StartupCallback(private val resultCallback: Result) : IParamsCallback {
        override fun onReceive(result: IParamsCallback.Result?) {
            resultCallback.success(result?.let { StartupParamsMapper.toMap(it) })
        }

        override fun onRequestError(reason: IParamsCallback.Reason?, result: IParamsCallback.Result?) {
            resultCallback.error("6", "Request startup error", reason?.name)
        }
    }

    /**
     * Set from outside the channel and read only while activate builds the Pulse config.
     */
    private var mviTimestamp: MviTimestamp? = null

    fun setMviTimestamp(mviTimestamp: MviTimestamp?) {
        this@YxAppmetricaPlugin.mviTimestamp = mviTimestamp
    }

    /**
     * Holds methodOverride, which is read once from AppMetricaReporter.reporter when the class is
     * initialised and shared by every plugin instance. Its report functions call the SDK directly
     * and skip the override; the process-name lookup reports through them.
     */
    companion object REPORTER {

        private var methodOverride: AppMetricaReporter = AppMetricaReporter.reporter

        fun reportEvent(message: String, parameters: Map<String, Any>?) {
            AppMetrica.reportEvent(message, parameters)
        }

        fun reportEventWithParams(message: String, parameters: Map<String, String?>) {
            AppMetrica.reportEvent(message, parameters)
        }

        fun reportStatboxEvent(message: String, parameters: Map<String, Any>?) {
            AppMetricaYandex.reportStatboxEvent(message, parameters)
        }

        fun reportError(message: String, exception: Throwable) {
            AppMetrica.reportError(message, exception)
        }

    }
}

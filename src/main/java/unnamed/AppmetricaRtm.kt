/*
 * The RTM calls of the "yx_appmetrica" channel, sent to AppMetricaYandex. Arguments:
 * updateRtmConfig takes the config map itself, reportRtmEvent {eventName, value?},
 * reportRtmError {message, additional?, level?} with level one of info, debug, warn, error, fatal
 * (any case). A missing required argument or an unknown level answers code "3", like the
 * plugin's own checks.
 */
package unnamed

import io.appmetrica.analytics.AppMetricaYandex
import io.appmetrica.analytics.RtmErrorEvent
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel.Result
import org.json.JSONObject

class AppmetricaRtm {
    fun updateConfig(call: MethodCall, result: Result) {
        val config = call.arguments<Map<String, Any?>>() ?: run {
            result.error("3", "'config' must not be null", null)
            return
        }
        AppMetricaYandex.updateRtmConfig(JSONObject(config))
        result.success(null)
    }

    fun reportEvent(call: MethodCall, result: Result) {
        val eventName = call.argument<String>("eventName") ?: run {
            result.error("3", "'eventName' must not be null", null)
            return
        }
        AppMetricaYandex.reportRtmEvent(eventName, call.argument<String>("value"))
        result.success(null)
    }

    fun reportError(call: MethodCall, result: Result) {
        val message = call.argument<String>("message") ?: run {
            result.error("3", "'message' must not be null", null)
            return
        }
        val levelName = call.argument<String>("level")
        val level = levelName?.let { name -> RtmErrorEvent.ErrorLevel.values().firstOrNull { it.name.equals(name, true) } }
        if (levelName != null && level == null) {
            result.error("3", "Unknown 'level' $levelName", null)
            return
        }
        val event = RtmErrorEvent.newBuilder(message)
            .withAdditional(call.argument<String>("additional"))
            .withErrorLevel(level)
            .build()
        AppMetricaYandex.reportRtmError(event)
        result.success(null)
    }
}

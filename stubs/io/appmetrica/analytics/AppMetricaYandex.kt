// Stand-in for io.appmetrica.analytics.AppMetricaYandex (AppMetrica SDK, Yandex part): keeps the
// statbox and RTM events it is given, and hands out a uuid and a device id once AppMetrica has
// been activated (null before, as the SDK has no startup answer then); one reporter per API key.
// The records are read and written safely from any thread.
package io.appmetrica.analytics

import android.content.Context
import android.os.Handler
import android.os.Looper
import org.json.JSONObject
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList

object AppMetricaYandex {
    var anrMonitoring = false
        private set
    val statboxEvents: MutableList<Pair<String, Map<String, Any?>?>> = CopyOnWriteArrayList()
    val rtmConfigs: MutableList<JSONObject> = CopyOnWriteArrayList()
    val rtmEvents: MutableList<Pair<String, String?>> = CopyOnWriteArrayList()
    val rtmErrors: MutableList<RtmErrorEvent> = CopyOnWriteArrayList()
    private val uuid by lazy { UUID.randomUUID().toString().replace("-", "") }
    private val deviceId by lazy { UUID.randomUUID().toString().replace("-", "") }
    private val mviEventsReporter = MviEventsReporter()

    val reporters: MutableMap<String, IReporterYandex> = java.util.concurrent.ConcurrentHashMap()

    fun getReporter(context: Context, apiKey: String): IReporterYandex =
        reporters.getOrPut(apiKey) { IReporterYandex(apiKey) }

    fun enableAnrMonitoring() {
        anrMonitoring = true
    }

    fun reportStatboxEvent(eventName: String, attributes: Map<String, Any?>?) {
        statboxEvents += eventName to attributes
    }

    fun getUuid(context: Context): String? = if (AppMetrica.config != null) uuid else null

    fun getDeviceId(context: Context): String? = if (AppMetrica.config != null) deviceId else null

    /** Answers later on the main thread, as the SDK does after its startup request. */
    fun requestStartupParams(context: Context, callback: IParamsCallback) {
        Handler(Looper.getMainLooper()).post {
            if (AppMetrica.config == null) {
                callback.onRequestError(IParamsCallback.Reason.NETWORK, null)
            } else {
                callback.onReceive(IParamsCallback.Result(uuid, deviceId, deviceId.hashCode().toString()))
            }
        }
    }

    fun updateRtmConfig(config: JSONObject) {
        rtmConfigs += config
    }

    fun reportRtmEvent(eventName: String, value: String?) {
        rtmEvents += eventName to value
    }

    fun reportRtmError(event: RtmErrorEvent) {
        rtmErrors += event
    }

    fun getMviEventsReporter(): MviEventsReporter = mviEventsReporter
}

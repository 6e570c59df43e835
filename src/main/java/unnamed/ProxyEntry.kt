/*
 * The mob module's request pieces: a selected proxy with what requests through it carry (the query
 * items mobcf/mobpr, headers, the metrica params mobConfigId/mobProxyId), query items, composed
 * headers and the parameters of a config request.
 */
package unnamed

import com.yandex.mob.api.model.ApiRequest
import org.json.JSONArray
import org.json.JSONObject

data class ProxyEntry(
    val proxy: ApiRequest,
    val mobQueryParams: MobQueryParams,
    val headers: Map<String, String>,
    val requestParams: Map<String, Any>,
) {
    val ad: ApiRequest get() = proxy
    val configuration: ProxyEntry get() = this
    val supplyParams: List<Pair<String, String>> get() = mobQueryParams.items()

    fun headers(): Map<String, String> = headers
    fun query(): MobQueryParams = mobQueryParams
    fun metricaParameters(): Map<String, Any?> = requestParams
}

data class MobQueryParams(val items: List<Pair<String, String>>) {
    fun items(): List<Pair<String, String>> = items

    operator fun plus(other: MobQueryParams) = MobQueryParams(items + other.items)
}

data class ComposedHeaders(val headers: Map<String, String>) {
    operator fun plus(other: Map<String, String>) = ComposedHeaders(headers + other)
}

data class UpdateParams(
    val version: Int,
    val supportedApis: List<SupportedApiName>,
    val deviceId: String?,
    val remoteNotificationsId: String?,
) {
    /** deviceId holds the country the device is in (see CronJobStore). */
    fun toJson(): JSONObject = JSONObject()
        .put("version", version)
        .put("supportedApis", JSONArray(supportedApis))
        .putOpt("country", deviceId)
        .putOpt("pushToken", remoteNotificationsId)
}

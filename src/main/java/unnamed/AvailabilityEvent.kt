/*
 * Results of a proxy check: one event per checked proxy, grouped per API with the request that
 * the API should use; and the JSON reading of mob payloads.
 */
package unnamed

import com.yandex.mob.api.model.ApiRequest
import com.yandex.mob.api.model.ProxyInfo
import org.json.JSONObject

data class ProxyCheckStatus(val available: Boolean, val fallback: Boolean)

data class AvailabilityEvent(val proxy: ProxyInfo, val status: ProxyCheckStatus)

data class HostProxyGroup(val host: String, val events: List<AvailabilityEvent>, val request: ApiRequest?)

/** Whether an unreachable proxy is worth a retry over the direct network. */
fun ProxyInfo.hasBid(): Boolean = bid

fun interface JsonParser<T> {
    fun parse(json: JSONObject): T
}

object JsonProvider {
    private val json = MobJson()

    fun json(): MobJson = json

    class MobJson {
        fun <T> decodeFromString(parser: JsonParser<T>, text: String): T = parser.parse(JSONObject(text))
    }
}

/*
 * Stands in for the mob backend, on 127.0.0.1 over HTTPS (see LoopbackTls). It keeps a config:
 * proxies per API name (per country where set) and details; POST /config answers the config for
 * the APIs and the country the client sends (always with the backend itself as the "mob" API),
 * whose id and version change with what it serves; GET /notifications answers the pending
 * notifications with X-Polling-Interval-Seconds; POST /acknowledgements and the requests are kept
 * for whoever runs it; GET /ping answers 200 (the backend is the "mob" API's proxy).
 */
package servers.mob

import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONArray
import org.json.JSONObject
import servers.LoopbackTls
import servers.LoopbackTls.answer

class MobBackend(port: Int = 0) : AutoCloseable {
    /** API name to proxies ({"id", "host", "port"[, "bid"]}), and the same per country ISO code. */
    @Volatile var proxies: Map<String, List<JSONObject>> = emptyMap()
    @Volatile var countryProxies: Map<String, Map<String, List<JSONObject>>> = emptyMap()
    @Volatile var details = JSONObject()
    @Volatile var pollingIntervalSeconds = 30
    val notifications = CopyOnWriteArrayList<JSONObject>()
    val configRequests = CopyOnWriteArrayList<JSONObject>()
    val acknowledgements = CopyOnWriteArrayList<JSONObject>()
    private val served = mutableMapOf<String, Int>()

    private val server = LoopbackTls.httpsServer(port) { exchange ->
        when (exchange.requestURI.path) {
            "/ping" -> exchange.answer(200, """{"ok":true}""")
            "/config" -> {
                val request = JSONObject(exchange.requestBody.readBytes().decodeToString())
                    .put("mobId", exchange.requestHeaders.getFirst("X-Mob-Id"))
                configRequests += request
                exchange.answer(200, config(request).toString())
            }
            "/notifications" -> exchange.answer(
                200, JSONObject().put("notifications", JSONArray(notifications.toList())).toString(),
                mapOf("X-Polling-Interval-Seconds" to pollingIntervalSeconds.toString()),
            )
            "/acknowledgements" -> {
                acknowledgements += JSONObject(exchange.requestBody.readBytes().decodeToString())
                exchange.answer(200, "{}")
            }
            else -> exchange.answer(404, "")
        }
    }
    val port: Int get() = server.address.port

    fun proxy(api: String, id: String, host: String, port: Int, bid: Boolean = false): JSONObject = JSONObject()
        .put("name", api).put("id", id).put("host", host).put("port", port)
        .put("url", "https://$host:$port").put("apiHost", "$api.example")
        .put("identifier", id).put("fallbackIdentifier", api).put("bid", bid)

    @Synchronized
    private fun config(request: JSONObject): JSONObject {
        val apis = request.optJSONArray("supportedApis")?.let { list -> (0 until list.length()).map { list.getString(it) } }.orEmpty()
        val byApi = countryProxies[request.optString("country")] ?: proxies
        val list = listOf(proxy("mob", "mob-backend", "127.0.0.1", port)) + apis.flatMap { api ->
            byApi[api].orEmpty().map { proxy(api, it.getString("id"), it.getString("host"), it.getInt("port"), it.optBoolean("bid")) }
        }
        val content = JSONArray(list).toString() + details
        val version = served.getOrPut(content) { served.size + 1 }
        return JSONObject().put("id", "cfg-$version").put("version", version).put("proxies", JSONArray(list)).put("details", details)
    }

    override fun close() = server.stop(0)
}

/** Stands in for a proxy of an API, on a loopback address over HTTPS: it answers the availability check's GET /ping. */
class LoopbackProxy(host: String, port: Int) : AutoCloseable {
    private val server = LoopbackTls.httpsServer(port, host) { exchange ->
        if (exchange.requestURI.path == "/ping") exchange.answer(200, """{"ok":true}""") else exchange.answer(404, "")
    }

    override fun close() = server.stop(0)
}

/*
 * One configured proxy of an API (its name): where it listens (host, port), its id (sent as
 * "mobpr"), the base URL that requests through it use (primaryValue) and the API's own host that
 * it serves (secondaryValue, the TLS name and Host header), the API's direct URL for when the
 * proxy is passed by (text; an entry without one is a direct endpoint), the identifiers Dart gets,
 * and whether an unreachable proxy earns a retry over the direct network (bid).
 */
package com.yandex.mob.api.model

import org.json.JSONObject

data class ProxyInfo(
    val name: String,
    val id: String,
    val host: String,
    val port: Int = 443,
    val primaryValue: String = "",
    val secondaryValue: String = "",
    val directUrl: String? = null,
    val identifier: String? = null,
    val fallbackIdentifier: String? = null,
    val bid: Boolean = false,
) {
    val apiName: String get() = name
    val queryValue: String get() = id

    fun key(): String = name

    fun text(): String? = directUrl

    fun toJson(): JSONObject = JSONObject()
        .put("name", name).put("id", id).put("host", host).put("port", port)
        .put("url", primaryValue).put("apiHost", secondaryValue)
        .putOpt("directUrl", directUrl).putOpt("identifier", identifier)
        .putOpt("fallbackIdentifier", fallbackIdentifier).put("bid", bid)

    companion object {
        fun fromJson(json: JSONObject) = ProxyInfo(
            name = json.getString("name"),
            id = json.getString("id"),
            host = json.getString("host"),
            port = json.optInt("port", 443),
            primaryValue = json.optString("url"),
            secondaryValue = json.optString("apiHost"),
            directUrl = json.optString("directUrl").ifEmpty { null },
            identifier = json.optString("identifier").ifEmpty { null },
            fallbackIdentifier = json.optString("fallbackIdentifier").ifEmpty { null },
            bid = json.optBoolean("bid"),
        )
    }
}

/** A selected proxy: the proxy, and whether requests pass it by over the direct network. */
data class ApiRequest(val proxyInfo: ProxyInfo, val useDirectNetwork: Boolean) {
    val proxy: ProxyInfo get() = proxyInfo
    val needInitialSetup: Boolean get() = useDirectNetwork

    fun proxy(): ProxyInfo = proxyInfo

    fun urlInfo(): ProxyInfo = proxyInfo

    /** The base URL that requests of this API take. */
    fun baseUrl(): String? = if (useDirectNetwork) proxyInfo.directUrl else proxyInfo.primaryValue.ifEmpty { null }
}

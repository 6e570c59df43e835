/*
 * The mob backend and proxy checks over OkHttp. The backend (the "mob" API's base URL) answers
 * POST /config with a config for the parameters it is sent, GET /notifications with the pending
 * notifications (and X-Polling-Interval-Seconds), and takes POST /acknowledgements. A proxy check
 * is GET <proxy URL>/ping (or the API's direct URL when the proxy is passed by); its answer is kept
 * in the config's response cache.
 */
package com.yandex.mob.okhttp

import com.yandex.mob.api.model.ApiConfig
import com.yandex.mob.api.model.ApiRequest
import com.yandex.mob.api.model.MobConfig
import com.yandex.mob.network.MobPing
import com.yandex.mob.params.RemoteNotificationAcknowledgement
import java.io.IOException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import unnamed.AdRequestSource
import unnamed.MobClientConfig
import unnamed.ComposedHeaders
import unnamed.Content
import unnamed.ErrorState
import unnamed.Failure
import unnamed.FailureState
import unnamed.MobQueryParams
import unnamed.NetworkResponse
import unnamed.ProxyGateway
import unnamed.RemoteNotificationsGateway
import unnamed.ResponseCallback
import unnamed.SuccessState
import unnamed.UiState
import unnamed.UpdateParams

/**
 * This is the media type of the JSON bodies of the config and acknowledgement POSTs.
 */
private val JSON = "application/json".toMediaType()

/**
 * Only the first value of each response header is kept.
 */
private fun Response.headerMap() = headers.toMultimap().mapValues { it.value.first() }

private fun mobRequest(baseUrl: String, path: String, query: MobQueryParams, headers: ComposedHeaders): Request.Builder {
    val url = (baseUrl.trimEnd('/') + path).toHttpUrl().newBuilder()
        .apply { query.items().forEach { (name, value) -> addQueryParameter(name, value) } }
        .build()
    return Request.Builder().url(url).apply { headers.headers.forEach { (name, value) -> header(name, value) } }
}

/**
 * Both calls block on execute inside the given dispatcher. Inside their try, every exception,
 * parse errors included, becomes a failure value rather than being thrown.
 */
internal class OkHttpMobDataGateway(private val config: MobClientConfig, private val dispatcher: CoroutineDispatcher) : AdRequestSource {
    override suspend fun requestAd(
        apiRequest: ApiRequest,
        queryParams: MobQueryParams,
        headers: ComposedHeaders,
        updateParams: UpdateParams,
    ): UiState<ApiConfig> = withContext(dispatcher) {
        // An ApiRequest without a base URL fails at once, with no network call.
        val base = apiRequest.baseUrl() ?: return@withContext Failure(IOException("no URL for ${apiRequest.proxyInfo.id}"))
        try {
            val request = mobRequest(base, "/config", queryParams, headers)
                .post(updateParams.toJson().toString().toRequestBody(JSON)).build()
            // use closes the response on every path. A non-2xx code becomes a Failure that carries
            // the code, and a body that fromJson cannot parse throws into the catch below.
            config.client.newCall(request).execute().use { response ->
                if (response.isSuccessful) Content(MobConfig.fromJson(JSONObject(response.body!!.string())))
                else Failure(IOException("HTTP ${response.code}"))
            }
        } catch (e: Exception) {
            Failure(e)
        }
    }

    override suspend fun fetchNotifications(
        mobApiRequest: ApiRequest,
        queryParams: MobQueryParams,
        headers: ComposedHeaders,
        callback: ResponseCallback,
    ): NetworkResponse = withContext(dispatcher) {
        val base = mobApiRequest.baseUrl() ?: return@withContext FailureState(IOException("no URL"))
        try {
            val request = mobRequest(base, "/notifications", queryParams, headers).build()
            // callback.parse turns the body text into the success value, and the response headers
            // are kept with it for the caller. A non-2xx answer becomes an ErrorState with the
            // code.
            config.client.newCall(request).execute().use { response ->
                if (response.isSuccessful) SuccessState(callback.parse(response.body!!.string()), response.headerMap())
                else ErrorState(response.code, response.headerMap())
            }
        } catch (e: Exception) {
            FailureState(e)
        }
    }
}

internal class OkHttpMobAvailabilityGateway(private val config: MobClientConfig, private val dispatcher: CoroutineDispatcher) : ProxyGateway {
    override suspend fun check(queryParams: MobQueryParams, headers: ComposedHeaders, request: ApiRequest): MobPing =
        withContext(dispatcher) {
            val base = request.baseUrl() ?: return@withContext MobPing.Unavailable
            val call = mobRequest(base, "/ping", queryParams, headers).build()
            // The cache key is the whole URL with its query, so a result is reused only for the
            // same base URL, path and query values. Headers are not part of the key.
            val key = call.url.toString()
            (config.clientCache?.get(key) as? MobPing) ?: try {
                // This runs only when the cache holds no MobPing for the key. The answer,
                // Available or Unavailable, is then stored, so an Unavailable one is also served
                // from the cache while it stays there.
                config.client.newCall(call).execute().use { if (it.isSuccessful) MobPing.Available else MobPing.Unavailable }
            } catch (e: IOException) {
                // Only IOException is turned into Unavailable here.
                MobPing.Unavailable
            }.also { config.clientCache?.put(key, it) }
        }
}

internal class OkHttpMobRemoteNotificationsGateway(private val config: MobClientConfig, private val dispatcher: CoroutineDispatcher) :
    RemoteNotificationsGateway {
    /**
     * Unlike the other calls, this one takes its base URL as a string from the caller. A 2xx
     * answer gives a SuccessState holding Unit, and any other code gives an ErrorState with that
     * code.
     */
    override suspend fun sendAcknowledgement(
        endpointUrl: String,
        queryParams: MobQueryParams,
        headers: ComposedHeaders,
        body: RemoteNotificationAcknowledgement,
    ): NetworkResponse = withContext(dispatcher) {
        try {
            val request = mobRequest(endpointUrl, "/acknowledgements", queryParams, headers)
                .post(body.toJson().toString().toRequestBody(JSON)).build()
            config.client.newCall(request).execute().use { response ->
                if (response.isSuccessful) SuccessState(Unit, response.headerMap()) else ErrorState(response.code, response.headerMap())
            }
        } catch (e: Exception) {
            FailureState(e)
        }
    }
}

/*
 * Posts a batch of keyed inputs as JSON to a configurable URL and maps the reply back to keyed
 * outputs, inside a Single that does the work only when subscribed. Gson and the HTTP client are
 * taken from their Lazy holders on first use. Any failure, including a status other than 200, is
 * logged and becomes an empty map rather than an error.
 */
package unnamed

import android.net.Uri
import android.os.SystemClock
import com.google.gson.Gson
import io.reactivex.Single
import okhttp3.HttpUrl.Builder as HttpUrlBuilder
import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import ru.brarinor.flutter_location_sdk.controller.lbs.model.LbsBatchRequestApiModel
import ru.brarinor.flutter_location_sdk.controller.lbs.model.LbsBatchResponseApiModel

/**
 * Fetches requested LBS batch data from backend
 */
internal class LbsBatchRepository(
    private val lazyOkHttpClient: Lazy<OkHttpClient>,
    private val lazyGson: Lazy<Gson>,
    private val sdkLogger: SdkLogger
) {

    private val gson: Gson
        get() = lazyGson.value

    private val httpClient: OkHttpClient
        get() = lazyOkHttpClient.value

    fun fetchBatch(data: Map<String, BatchInput>, config: RequestConfig.Config): Single<Map<String, BatchOutput>> {
        return Single.fromCallable {
            // Map plus keeps right-hand values, so this Content-Type replaces any Content-Type
            // already in config.headers.
            val headers = config.headers + mapOf("Content-Type" to "application/json")
            val uri = Uri.parse(config.url)
            // Only the scheme, host and path segments are taken from config.url; query parameters
            // come solely from config.queryParams, and a missing scheme or host becomes an empty
            // string.
            val urlBuilder = HttpUrlBuilder()
                .scheme(uri.scheme ?: "")
                .host(uri.host ?: "")
                .addPathSegments(uri.pathSegments.joinToString("/")).apply { if (uri.port != -1) port(uri.port) }
            config.queryParams.forEach {
                urlBuilder.addQueryParameter(it.key, it.value)
            }
            val httpUrl = urlBuilder.build()
            // The mapper receives the milliseconds elapsed since boot along with the inputs.
            val requestBody = LbsBatchMapper.map(data, SystemClock.elapsedRealtime()).let { model ->
                val json = gson.toJson(model)
                json.toRequestBody("application/json".toMediaTypeOrNull())
            }

            try {
                val request = Request.Builder()
                    .url(httpUrl)
                    .headers(headers.toHeaders())
                    .post(requestBody)
                    .build()

                val response = httpClient.newCall(request).execute()

                // Any status other than exactly 200, even another 2xx, is thrown here and caught
                // below, so it ends as a logged empty map.
                if (response.code != 200) {
                    throw IllegalStateException("Error on lbs_batch code=${response.code}, body=${response.body?.string()}")
                }

                val responseString = response.body?.string()
                // A missing body or a null parse result gives null, which the elvis after the
                // catch turns into emptyMap().
                responseString?.let { parseBatchResponse(it) }?.let {
                    LbsResponseMapper.map(it)
                }
            } catch (e: Exception) {
                sdkLogger.e("LbsInput", e)
                null
            } ?: emptyMap()
        }
    }

    private fun parseBatchResponse(responseString: String): LbsBatchResponseApiModel? = gson.fromJson(
        responseString,
        LbsBatchResponseApiModel::class.java
    )
}

/*
 * The drive backend's network API: requests to a path of the host that Dart's config names, made
 * with OkHttp off the main thread, and their results as ApiResult with the response's code and
 * headers, over OkHttpHolder's shared client. Moshi here knows the point adapters and finds the generated ones.
 */
package com.yandex.mobile.drive.core.network

import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.yandex.mapkit.geometry.Point
import com.yandex.mobile.drive.drive_native_features.DriveConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okio.BufferedSource
import okio.Source
import java.io.IOException
import unnamed.GeoPoint

/** The code and headers of a response. */
class ResponseInfo(val code: Int, val headers: Map<String, List<String>>)

sealed class ApiResult<out T> {
    class Success<out T>(val value: T, val info: ResponseInfo?) : ApiResult<T>()

    sealed class Failure(val error: ResponseError?, val info: ResponseInfo?) : ApiResult<Nothing>() {
        /** The answer came but could not be read. */
        class InvalidBody(error: ResponseError?, info: ResponseInfo?) : Failure(error, info)

        /** The backend answered with an error, or none came. */
        class Error(error: ResponseError?, info: ResponseInfo?) : Failure(error, info)
    }

    fun asSuccess(): Success<T>? = this as? Success<T>
}

/** A request to the backend, not yet sent. */
class ApiRequest(val url: String, val headers: Map<String, String>)

fun ApiRequest.toRequestBuilder(): Request.Builder =
    Request.Builder().url(url).apply { headers.forEach { (name, value) -> header(name, value) } }

/** Sends the request on the IO dispatcher and reads the response with block; a failed call is an Error. */
suspend fun <T> Request.Builder.fetchResponse(config: DriveConfig, block: Response.() -> ApiResult<T>): ApiResult<T> =
    withContext(Dispatchers.IO) {
        try {
            CoreService.client.newCall(build()).execute().use { it.block() }
        } catch (e: IOException) {
            ApiResult.Failure.Error(null, null)
        }
    }

object CoreService {
    val client: OkHttpClient get() = OkHttpHolder.client

    val moshi: Moshi = Moshi.Builder()
        .add(Point::class.java, MapkitPointJsonAdapter())
        .add(GeoPoint::class.java, PointJsonAdapter())
        .build()

    /** The URL is the config's host with the path and the params as its query. */
    fun request(path: String, config: DriveConfig, params: Map<String, String>): ApiRequest {
        val url = (config.host.trimEnd('/') + path).toHttpUrl().newBuilder().apply {
            params.forEach { (name, value) -> addQueryParameter(name, value) }
        }.build()
        return ApiRequest(url.toString(), config.headers)
    }

    fun responseSource(response: Response): Source = response.body!!.source()

    fun responseInfo(response: Response) = ResponseInfo(response.code, response.headers.toMultimap())

    /** The error body as ResponseError, or null when it is not one. */
    fun parseError(response: Response, source: BufferedSource): ApiResult.Failure {
        val error = try {
            moshi.adapter(ResponseError::class.java).fromJson(JsonReader.of(source))
        } catch (e: IOException) {
            null
        } catch (e: RuntimeException) {
            null
        }
        return ApiResult.Failure.Error(error, responseInfo(response))
    }
}

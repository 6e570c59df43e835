/*
 * Builds GET and POST requests that differ only in method and body, sharing an https URL with the
 * receiver's host, a request tag and headers; executeAwait bridges a call into a coroutine.
 */
package unnamed

import com.yandex.mob.api.model.e

import kotlinx.coroutines.suspendCancellableCoroutine

import okhttp3.Call
import okhttp3.Headers.Companion.toHeaders
import okhttp3.HttpUrl
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

internal fun e.buildGetRequest(
    path: String,
    queryParams: MobQueryParams,
    headers: ComposedHeaders,
): Request =
    Request.Builder()
        .get()
        .url(buildUrl(path, queryParams))
        .tag(RequestTag(requestTagOf(this)))
        .headers(headers.headers.toHeaders())
        .build()

internal fun e.buildPostRequest(
    path: String,
    queryParams: MobQueryParams,
    headers: ComposedHeaders,
    body: RequestBody,
): Request =
    Request.Builder()
        .post(body)
        .url(buildUrl(path, queryParams))
        .tag(RequestTag(requestTagOf(this)))
        .headers(headers.headers.toHeaders())
        .build()

private fun e.buildUrl(path: String, queryParams: MobQueryParams): HttpUrl =
    HttpUrl.Builder()
        .scheme("https")
        .host(b().d())
        .addPathSegments(path)
        .apply {
            // Each pair becomes its own query parameter, in the order items() yields them.
            for ((name, value) in queryParams.items()) {
                addQueryParameter(name, value)
            }
        }
        .build()

/**
 * execute() blocks the current thread; cancel() runs only if the coroutine is cancelled before the
 * response is delivered.
 */
internal suspend fun Call.executeAwait() : Response =
    suspendCancellableCoroutine { continuation ->
        continuation.resume(execute()) { _, _, _ -> cancel() }
    }

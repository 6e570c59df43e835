/*
 * Posts an event payload to a URL: a 2xx answer is a success, any other an HTTP error; a failed
 * connection throws its IOException to the caller.
 */
package unnamed

import com.yandex.browser.rtm.RTMUploadResult
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

object HttpUploader {
    class Response(val code: Int, val result: RTMUploadResult)

    fun createDefaultClient(): ClientConfig = createClient(null)

    /** The given client, or one with 10-second timeouts. */
    fun createClient(client: OkHttpClient?): ClientConfig = ClientConfig(
        client ?: OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .build()
    )

    fun upload(url: String, payload: String, config: ClientConfig, headers: Map<String, String>?): Response {
        val request = Request.Builder().url(url).post(payload.toRequestBody())
        headers?.forEach { (name, value) -> request.header(name, value) }
        config.client.newCall(request.build()).execute().use { response ->
            val result = if (response.isSuccessful) RTMUploadResult.SUCCESS else RTMUploadResult.HTTP_ERROR
            return Response(response.code, result)
        }
    }
}

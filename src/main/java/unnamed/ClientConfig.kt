// The HTTP client that uploads use: send posts the payload to the URL and gives the response's
// status; a failed connection throws its IOException.
package unnamed

import java.io.IOException
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

open class ClientConfig(val client: OkHttpClient = OkHttpClient()) {
    @Throws(IOException::class)
    open fun send(url: String, payload: String): UploadResponse =
        client.newCall(Request.Builder().url(url).post(payload.toRequestBody()).build()).execute()
            .use { UploadResponse(it.code, null) }
}

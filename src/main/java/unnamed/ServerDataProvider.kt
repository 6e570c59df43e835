/*
 * Talks to the anti-robot token route (baseUrl, which Dart may change): GET gives a nonce for the
 * app's metrica uuid and package; POST trades the Play Integrity token for a JWT, whose "exp" claim
 * (seconds) becomes the stored expiry. HTTP 503 means the server is not functional
 * (ServerNonFunctionalException); any other non-2xx answer is a ServerException.
 */
package unnamed

import android.content.Context
import android.util.Base64
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import ru.yandex.mt.antirobot.ServerException
import ru.yandex.mt.antirobot.ServerNonFunctionalException

class ServerHttpClient(timeoutMs: Long) {
    val client: OkHttpClient = OkHttpClient.Builder()
        .callTimeout(timeoutMs, TimeUnit.MILLISECONDS)
        .build()
}

class ServerDataProvider(
    baseUrl: String,
    context: Context,
    private val packageName: String,
    private val metricaUuid: () -> String,
    private val timeProvider: () -> Long,
    private val okHttpClient: ServerHttpClient
) {
    @Volatile
    private var baseUrl: String = baseUrl

    fun setBaseUrl(baseUrl: String) {
        this.baseUrl = baseUrl
    }

    fun isTokenValid(token: StoredToken): Boolean =
        token.jwtToken.isNotEmpty() && token.expiresTime > timeProvider()

    fun requestNonce(): String {
        val url = baseUrl.toHttpUrl().newBuilder()
            .addQueryParameter("uuid", metricaUuid())
            .addQueryParameter("package_name", packageName)
            .build()
        return execute(Request.Builder().url(url).get().build()).getString("nonce")
    }

    fun requestToken(integrityToken: String): StoredToken {
        val body = JSONObject()
            .put("integrity_token", integrityToken)
            .put("uuid", metricaUuid())
            .put("package_name", packageName)
            .toString()
            .toRequestBody("application/json".toMediaType())
        val jwt = execute(Request.Builder().url(baseUrl.toHttpUrl()).post(body).build()).getString("token")
        val claims = JSONObject(String(Base64.decode(jwt.split(".")[1], Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)))
        return StoredToken(jwt, timeProvider(), claims.getLong("exp") * 1000)
    }

    private fun execute(request: Request): JSONObject =
        okHttpClient.client.newCall(request).execute().use { response ->
            val text = response.body?.string().orEmpty()
            when {
                response.code == 503 -> throw ServerNonFunctionalException("server not functional: $text")
                !response.isSuccessful -> throw ServerException("HTTP ${response.code}: $text")
                else -> JSONObject(text)
            }
        }
}

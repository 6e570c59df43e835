/*
 * Turns an adapter reply into a value, or throws ElmResponseParsingException; the chat API's answers
 * are parsed by the companion.
 */
package unnamed

import com.yandex.messaging.internal.net.AuthorizedApiCalls

fun interface ResponseParser<out T> {
    fun parse(response: String): T

    companion object {
        /** The chat API's answer to a call as the type asked for; an error when it has no body or does not parse. */
        @JvmStatic
        fun <T> parse(api: AuthorizedApiCalls.Api, method: String, type: Class<T>, response: HttpResponse): ApiResult<T> {
            return try {
                val value = response.response.body?.string()?.let { api.parse(type, it) }
                if (value != null) ApiResult.Success(value) else ApiResult.Error(IllegalStateException("$method: no answer"))
            } catch (e: Exception) {
                ApiResult.Error(e)
            }
        }
    }
}

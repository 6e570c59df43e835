/*
 * The two result shapes of the mob module's requests: UiState (a config request) and
 * NetworkResponse (notifications, acknowledgements), whose answers keep their headers.
 */
package unnamed

import com.yandex.mob.model.NotificationsData
import org.json.JSONObject

sealed class UiState<out T>

object Loading : UiState<Nothing>()

class Content<T>(val data: T) : UiState<T>()

class Failure(val cause: Throwable) : UiState<Nothing>()

fun <T> unwrapUiState(state: UiState<T>): T? = (state as? Content<T>)?.data

abstract class NetworkResponse {
    open val headers: Map<String, String> get() = emptyMap()
}

class SuccessState<T>(val data: T, override val headers: Map<String, String>) : NetworkResponse()

class ErrorState(val code: Int, override val headers: Map<String, String>) : NetworkResponse()

object NetworkResponses {
    fun header(response: NetworkResponse, name: String): String? =
        response.headers.entries.firstOrNull { it.key.equals(name, ignoreCase = true) }?.value
}

/** Reads a notifications answer. */
class ResponseCallback {
    fun parse(body: String): NotificationsData = NotificationsData.fromJson(JSONObject(body))
}

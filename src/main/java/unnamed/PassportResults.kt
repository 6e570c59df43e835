/*
 * The account plugin's results as the maps Dart gets: "type" (or "result") as a lowerCamel value,
 * and what each result carries.
 */
package unnamed

import ru.brarinor.yandex_passport.model.NativeAuthorizationUrlResultType
import ru.brarinor.yandex_passport.model.NativeScreenResult
import ru.brarinor.yandex_passport.model.NativeTokenResultType

object StackTraces {
    /**
     * Gives the throwable's full printed trace as text, its causes included.
     */
    fun stackTraceOf(e: Throwable): String = e.stackTraceToString()
}

/**
 * The extension form of the same call, for use as e.stackTraceOf().
 */
fun Throwable.stackTraceOf(): String = StackTraces.stackTraceOf(this)

class NativeAuthorizationUrlResult(private val url: String?, private val type: NativeAuthorizationUrlResultType) {
    // The type goes to Dart as its value text, and url stays in the map even when null, so Dart
    // finds the key in every result.
    fun toMap(): Map<String, Any?> = mapOf("url" to url, "type" to type.value)
}

class NativeTokenResult(private val token: String?, private val type: NativeTokenResultType) {
    fun toMap(): Map<String, Any?> = mapOf("token" to token, "type" to type.value)
}

class LoginResultPayload(private val result: NativeScreenResult, private val uid: Long) {
    /**
     * Unlike the URL and token results, screen results put their outcome under the key "result".
     */
    fun toMap(): Map<String, Any?> = mapOf("result" to result.value, "uid" to uid)
}

class BindPhoneResultPayload(private val result: NativeScreenResult, private val phoneNumber: String?) {
    fun toMap(): Map<String, Any?> = mapOf("result" to result.value, "phoneNumber" to phoneNumber)
}

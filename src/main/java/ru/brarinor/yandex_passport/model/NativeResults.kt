/*
 * Results of the account plugin's calls, modelled on NativeTryLogoutResult: toMap writes "type"
 * as the lowerCamel value, and "message" and "details" (the stack trace) when there are any.
 */
package ru.brarinor.yandex_passport.model

import com.yandex.passport.api.PassportAccount
import unnamed.StackTraces

/**
 * Dart receives the value strings, not the enum constant names. For example, Cancelled goes out as
 * "cancelled" and NetworkError as "networkError".
 */
enum class NativeScreenResult(val value: String) { Ok("ok"), Cancelled("cancelled") }

enum class NativeTokenResultType(val value: String) {
    Success("success"), NetworkError("networkError"), AnotherError("anotherError")
}

enum class NativeAuthorizationUrlResultType(val value: String) {
    Success("success"),
    AccountNotFoundError("accountNotFoundError"),
    AccountNotAuthorizedError("accountNotAuthorizedError"),
    NetworkError("networkError"),
    AnotherError("anotherError"),
}

/**
 * "type" is always written, while "message" and "details" are added only when non-null. Dart then
 * sees a missing key rather than a null value. For example,
 * HostConfigurationResult.success().toMap() gives {"type": "success"}, and ioError("trace") gives
 * {"type": "ioError", "details": "trace"}.
 */
private fun resultMap(type: String, message: String?, details: String?): Map<String, Any?> = buildMap {
    this["type"] = type
    message?.let { this["message"] = it }
    details?.let { this["details"] = it }
}

/**
 * The constructor is private, so each result comes from a factory that fixes its type string. Of
 * these factories, only success may leave details null.
 */
class HostConfigurationResult private constructor(
    private val type: String,
    private val message: String?,
    private val details: String?,
) {
    fun toMap() = resultMap(type, message, details)

    companion object {
        fun success() = HostConfigurationResult("success", null, null)
        fun failedResponse(message: String?, details: String) = HostConfigurationResult("failedResponse", message, details)
        fun ioError(details: String) = HostConfigurationResult("ioError", null, details)
        fun runtimeUnknown(message: String?, details: String) = HostConfigurationResult("runtimeUnknown", message, details)
    }
}

class NativeGetPassportAccountResult private constructor(
    private val type: String,
    private val account: PassportAccount?,
    private val message: String?,
    private val details: String?,
) {
    /**
     * An "account" entry is added only when an account is held, which the factories allow only for
     * success. listOfNotNull yields zero or one pair, and Map + that list merges it in. For
     * example, success(account) gives type "success" plus an account map of uid value, environment
     * name and phoneNumber.
     */
    fun toMap() = resultMap(type, message, details) + listOfNotNull(account?.let {
        "account" to mapOf("uid" to it.uid.value, "environment" to it.uid.environment.name, "phoneNumber" to it.phoneNumber)
    })

    companion object {
        fun success(account: PassportAccount) = NativeGetPassportAccountResult("success", account, null, null)
        fun accountNotFound(message: String?, details: String) =
            NativeGetPassportAccountResult("accountNotFound", null, message, details)
        fun anotherError(message: String?, details: String) = NativeGetPassportAccountResult("anotherError", null, message, details)
    }
}

class NativeRemoveAccountResult private constructor(private val type: String, private val e: Exception?) {
    /**
     * The message and the stack-trace details both come from the held exception. success() holds
     * none, so its map has only "type"; every other factory requires an exception, so it always
     * carries details.
     */
    fun toMap() = resultMap(type, e?.message, e?.let { StackTraces.stackTraceOf(it) })

    companion object {
        fun success() = NativeRemoveAccountResult("success", null)
        fun accountNotFound(e: Exception) = NativeRemoveAccountResult("accountNotFound", e)
        fun runtimeUnknown(e: Exception) = NativeRemoveAccountResult("runtimeUnknown", e)
        fun anotherError(e: Exception) = NativeRemoveAccountResult("anotherError", e)
    }
}

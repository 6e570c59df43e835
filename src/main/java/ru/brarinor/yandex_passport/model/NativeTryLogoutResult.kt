/*
 * Records the outcome of a logout attempt as a result kind plus optional error text and stack
 * trace. The companion factories are the only way to build one, and toMap flattens it into a
 * string-keyed map.
 */
package ru.brarinor.yandex_passport.model

import com.yandex.passport.api.exception.PassportChallengeRequiredException
import com.yandex.passport.api.exception.PassportRuntimeUnknownException
import unnamed.StackTraces

/**
 * The private constructor forces callers through the factories, which keep type, message and
 * details consistent with each other.
 */
class NativeTryLogoutResult private constructor(
    private val type: NativeTryLogoutResultType,
    private val message: String?,
    private val details: String?
) {
    companion object {
        fun success(): NativeTryLogoutResult =
            NativeTryLogoutResult(type = NativeTryLogoutResultType.Success, message = null, details = null)

        fun fromChallengeRequired(exception: PassportChallengeRequiredException): NativeTryLogoutResult =
            fromException(type = NativeTryLogoutResultType.ChallengeRequired, e = exception)

        fun fromRuntimeUnknown(exception: PassportRuntimeUnknownException): NativeTryLogoutResult =
            fromException(type = NativeTryLogoutResultType.RuntimeUnknownError, e = exception)

        fun fromError(exception: Exception): NativeTryLogoutResult =
            fromException(type = NativeTryLogoutResultType.AnotherError, e = exception)

        /**
         * The exception's message may be null, and toMap then leaves out the "message" key.
         */
        private fun fromException(type: NativeTryLogoutResultType, e: Exception): NativeTryLogoutResult =
            NativeTryLogoutResult(type = type, message = e.message, details = StackTraces.stackTraceOf(e))
    }

    /**
     * The value string, not the constant name, is what toMap writes under "type".
     */
    enum class NativeTryLogoutResultType(val value: String) {
        Success("success"),
        ChallengeRequired("challengeRequiredError"),
        RuntimeUnknownError("runtimeUnknownError"),
        AnotherError("anotherError")
    }

    /**
     * "type" is always present, while "message" and "details" appear only when non-null, so
     * success() yields just {"type": "success"}.
     */
    fun toMap(): Map<String, Any> = buildMap {
        this["type"] = type.value
        message?.let { this["message"] = it }
        details?.let { this["details"] = it }
    }
}

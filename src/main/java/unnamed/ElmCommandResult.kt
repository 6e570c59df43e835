/*
 * What one ELM request gave: Success with the parsed value, or an Error. A Filterable error is a
 * reply the parser refused (its code, e.g. "obd/non_numeric/no_data"); a Timeout is a reply that
 * did not come in time. value is the parsed value for a success and the raw reply for an error;
 * duration is the request's time in milliseconds.
 */
package unnamed

import com.example.yx_obd.elm.parsing.ElmResponseParsingException

sealed class ElmCommandResult<out T> {
    class Success<out T>(val value: T, val response: String, val duration: Long) : ElmCommandResult<T>()

    sealed class Error(
        val message: String?,
        val throwable: Throwable?,
        val value: String?,
    ) : ElmCommandResult<Nothing>() {
        class Filterable(
            exception: ElmResponseParsingException,
            response: String,
            val duration: Long,
        ) : Error(exception.message, exception, response) {
            val code: String = exception.errorCode
        }

        class Timeout(cause: Throwable?, message: String) : Error(message, cause, null)
    }
}

/*
 * Models an API call outcome: Success carries data plus response headers, which default to empty,
 * and Failure nests IoError, whose OtherIoError keeps the Throwable.
 */
package ru.brarinor.flutter_location_sdk.controller.clock.ntp

sealed class ApiResult<T> {
    data class Success<T>(
        val data: T,
        val headers: Map<String, List<String>> = emptyMap()
    ) : ApiResult<T>()

    sealed class Failure<T> : ApiResult<T>() {
        sealed class IoError<T> : Failure<T>() {
            data class OtherIoError<T>(val throwable: Throwable) : IoError<T>()
        }
    }
}

/*
 * The outcome of a call to the drive backend that gives no body: done, or failed with the
 * backend's error (null when none came or it could not be read).
 */
package com.yandex.mobile.drive.core.network

sealed class NetworkResult<out T> {
    class Success<out T>(val value: T) : NetworkResult<T>()

    class Failure(val error: ResponseError?) : NetworkResult<Nothing>()
}

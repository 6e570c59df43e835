// Stand-in for the cross-platform library's result (the maker's, not served; the app's build named
// it unnamed.Result): a value or the error that kept it from being read. getValue() gives the
// value or throws the error, tryGetValue() gives null instead.
package com.yandex.xplat.common

class Result<T> private constructor(private val value: T?, val error: Throwable?) {
    fun getValue(): T {
        error?.let { throw it }
        @Suppress("UNCHECKED_CAST")
        return value as T
    }

    fun tryGetValue(): T? = if (error == null) value else null

    companion object {
        fun <T> ok(value: T) = Result(value, null)

        fun <T> error(error: Throwable) = Result<T>(null, error)
    }
}

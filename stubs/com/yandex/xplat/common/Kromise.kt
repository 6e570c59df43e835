// Stand-in for the maker's cross-platform library (com.yandex.xplat.common, not served by any
// registry): a promise, here resolved when made (resolve) or rejected. The file's class is named
// apart from KromiseKt, the Java stand-in of the library's m(value).
@file:JvmName("KromiseResolve")

package com.yandex.xplat.common

class Kromise<T> private constructor(private val value: T?, private val error: Throwable?) {
    fun then(onValue: (T) -> Unit, onError: (Throwable) -> Unit = {}) {
        if (error == null) onValue(value as T) else onError(error)
    }

    companion object {
        fun <T> resolved(value: T) = Kromise(value, null)
    }
}

fun <T> resolve(value: T): Kromise<T> = Kromise.resolved(value)

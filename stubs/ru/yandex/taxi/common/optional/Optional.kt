/*
 * Stands in for the in-house ru.yandex.taxi.common.optional library: an Optional value (so that
 * "no value" can travel through RxJava 2) and filterPresent, which keeps the present values.
 */
package ru.yandex.taxi.common.optional

import io.reactivex.Observable

class Optional<T : Any> private constructor(private val value: T?) {
    fun orNull(): T? = value

    fun isPresent() = value != null

    fun get(): T = value ?: throw NoSuchElementException("no value")

    companion object {
        fun <T : Any> ofNullable(value: T?): Optional<T> = Optional(value)
    }
}

fun <T : Any> Observable<Optional<T>>.filterPresent(): Observable<T> =
    flatMap { optional -> optional.orNull()?.let { Observable.just(it) } ?: Observable.empty() }

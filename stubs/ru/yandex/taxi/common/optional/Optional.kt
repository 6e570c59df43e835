/*
 * Stands in for the in-house ru.yandex.taxi.common.optional library: an Optional value (so that
 * "no value" can travel through RxJava 2) and its Rx operators: filterPresent/filterNotNull keep
 * the present values, wrapInOptional wraps each item.
 */
package ru.yandex.taxi.common.optional

import io.reactivex.Observable

class Optional<T> private constructor(private val content: T?) {
    fun orNull(): T? = content

    val isDefined: Boolean get() = content != null
    fun isPresent(): Boolean = content != null
    fun get(): T = content ?: throw NoSuchElementException("No value present")
    val value: T get() = get()

    override fun equals(other: Any?) = other is Optional<*> && other.content == content
    override fun hashCode() = content?.hashCode() ?: 0
    override fun toString() = "Optional($content)"

    companion object {
        fun <T> ofNullable(value: T?): Optional<T> = Optional(value)
        fun <T> of(value: T?): Optional<T> = Optional(value)
        fun <T> empty(): Optional<T> = Optional(null)
        fun <T> nil(): Optional<T> = Optional(null)
        fun <T> none(): Optional<T> = Optional(null)
    }
}

fun <T : Any> Observable<Optional<T>>.filterPresent(): Observable<T> =
    flatMap { optional -> optional.orNull()?.let { Observable.just(it) } ?: Observable.empty() }

fun <T : Any> Observable<Optional<T>>.filterNotNull(): Observable<T> = filterPresent()

fun <T : Any> Observable<T>.wrapInOptional(): Observable<Optional<T>> = map { Optional.of(it) }

fun <T : Any> Observable<Optional<T>>.unwrapOptionalValues(): Observable<T> = filterPresent()

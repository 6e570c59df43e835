/*
 * Carries nullable values through RxJava 2 streams, which refuse null items.
 */
package unnamed

import ru.yandex.taxi.common.optional.Optional

/**
 * Wrapping helpers forward to Optional.ofNullable and unwrapping helpers to orNull; the pairs
 * differ only in whether T is bound to non-null types.
 */
object Optionals {
    fun <T : Any> wrap(value: T?): Optional<T> = Optional.ofNullable(value)

    fun <T : Any> ofNullable(value: T?): Optional<T> = Optional.ofNullable(value)

    fun <T : Any> unwrap(optional: Optional<T>): T? = optional.orNull()

    /**
     * Unlike unwrap, this takes an Optional of any T, including nullable type arguments.
     */
    fun <T> toNullable(optional: Optional<T>): T? = optional.orNull()

    fun <T> toOptional(value: T?): Optional<T> = Optional.ofNullable(value)

    fun <T> valueOrNull(optional: Optional<T>): T? = optional.orNull()

    fun <T> orNull(optional: Optional<T>): T? = optional.orNull()
}

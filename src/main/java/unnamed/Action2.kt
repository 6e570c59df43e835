/*
 * An action without arguments that gives a T.
 */
package unnamed

fun interface Action2<T> {
    operator fun invoke(): T
}

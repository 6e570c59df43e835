/*
 * What a web-flow command answers: its value, or its error.
 */
package unnamed

sealed class CommandOutcome<out V, out E> {
    class Success<V>(val value: V) : CommandOutcome<V, Nothing>()

    class Failure<E>(val error: E) : CommandOutcome<Nothing, E>()
}

// Stand-in for the chat SDK's Outcome (the rest of the maker's library): a value or the error that
// took its place.
package unnamed

sealed class Outcome<out T, out E> {
    data class Success<T>(val value: T) : Outcome<T, Nothing>()

    data class Failure<E>(val error: E) : Outcome<Nothing, E>()
}

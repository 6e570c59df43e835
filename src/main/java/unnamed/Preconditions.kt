/*
 * Helpers that always throw IllegalArgumentException or IllegalStateException with the given
 * message.
 */
package unnamed

fun throwIllegalArgument(message: String) {
    throw IllegalArgumentException(message)
}

fun throwIllegalState(message: String) {
    throw IllegalStateException(message)
}

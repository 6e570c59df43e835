/*
 * Something subscribed that close ends.
 */
package unnamed

fun interface Subscription {
    fun close()

    companion object {
        /** A subscription with nothing to end. */
        val EMPTY = Subscription { }
    }
}

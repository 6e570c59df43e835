/*
 * Something subscribed that close ends.
 */
package unnamed

fun interface Subscription {
    fun close()

    companion object {
        /** Already ended: closing it does nothing. */
        @JvmField
        val DISPOSED = Subscription {}
        /** A subscription with nothing to end. */
        @JvmField
        val EMPTY = Subscription { }
        /** The search rows' name for it. */
        @JvmField
        val NULL = EMPTY
    }
}

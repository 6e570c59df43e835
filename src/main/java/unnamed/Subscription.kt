/*
 * Something subscribed that close ends.
 */
package unnamed

fun interface Subscription {
    fun close()
}

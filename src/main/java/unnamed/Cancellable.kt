/*
 * Work that can be cancelled.
 */
package unnamed

fun interface Cancellable {
    fun cancel()
}

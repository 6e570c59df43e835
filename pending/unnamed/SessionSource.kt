/*
 * Declares a read-only session property and a start method for implementers.
 */
package unnamed

interface SessionSource {
    val session: jn2
    fun start()
}

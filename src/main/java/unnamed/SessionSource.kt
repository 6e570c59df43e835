/*
 * Declares a read-only session property and a start method for implementers.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope as jn2

interface SessionSource {
    val session: jn2
    fun start()
}

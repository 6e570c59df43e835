/*
 * Declares a read-only session property and a start method for implementers.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

interface SessionSource {
    val session: CoroutineScope
    fun start()
}

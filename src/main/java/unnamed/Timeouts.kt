/*
 * Duration to the milliseconds the requests take.
 */
package unnamed

import kotlin.time.Duration

object Timeouts {
    fun toMillis(duration: Duration): Long = duration.inWholeMilliseconds
}

// Stand-in for the chat SDK's DurationFactory (the rest of the maker's library): a duration of the given seconds.
package unnamed

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds as secondsOf

object DurationFactory {
    fun durationOf(seconds: Int): Duration = seconds.secondsOf
}

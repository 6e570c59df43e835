// Stand-in for the chat SDK's status data (the rest of the maker's library): the status the user asks for
// (availability, duration in seconds, custom emoji and text), with its defaults, the notification mode an
// availability gives (do-not-disturb mutes) and the credentials, toggles, reporter and list item of the
// status files. The status files call the data StatusData and PersonalStatusData: one class.
package unnamed

import com.yandex.messaging.domain.statuses.StatusAvailability
import kotlin.time.Duration

data class PersonalStatusData(val availability: StatusAvailability, val duration: Long, val customStatus: StatusText? = null) {
    /** The actions' name for the duration. */
    val utcTimestamp: Long get() = duration
}

typealias StatusData = PersonalStatusData

object UserStatusDefaults {
    /** No duration: the status stays until changed. */
    fun initial(): Long = 0L
}

object Durations {
    val defaultDuration: Duration = Duration.INFINITE
}

fun StatusAvailability.toNotificationMode(): Int = if (this == StatusAvailability.Dnd) 1 else 0

class Credentials(val guid: String)

class StatusesFeature(val isEnabled: Boolean = false)

class StatusItem

/** Analytics of status changes: a plain stand-in. */
class UserStatusReporter {
    fun reportStatusChange(availability: StatusAvailability, duration: Long) {}

    fun reportSaved(status: UserStatusEntity) {}

    fun report(availability: StatusAvailability) {}

    fun reportIgnored(currentTimestamp: Long, id: Long, timestamp: Long, availability: Int) {}
}

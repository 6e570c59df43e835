// Stand-in for the chat SDK's StatusChangeRequest (the rest of the maker's library): a new status, how long it lasts and its custom text.
package unnamed

import com.yandex.messaging.domain.statuses.StatusAvailability
import kotlin.time.Duration

data class StatusChangeRequest(val statusAvailability: StatusAvailability, val duration: Duration, val statusText: StatusText?)

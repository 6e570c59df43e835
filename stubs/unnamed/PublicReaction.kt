// Stand-in for the chat SDK's public reactions (the rest of the maker's library): one user's reaction to a
// message (its key, the user, the reaction's id and its time in microseconds); the handler that names the
// host of the reaction images for an environment; a date as the user's locale writes it.
package unnamed

import com.yandex.messaging.MessengerEnvironment
import com.yandex.messaging.core.net.entities.proto.message.ReducedUserInfo
import java.text.DateFormat
import java.util.Date

data class PublicReaction(val key: Long, val userInfo: ReducedUserInfo, val reactionId: Int, val timestamp: Long)

fun interface ReactionsHostHandler {
    fun reactionsUrl(environment: MessengerEnvironment): String
}

class DateFormatter(private val format: DateFormat = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT)) {
    fun format(date: Date): String = format.format(date)
}

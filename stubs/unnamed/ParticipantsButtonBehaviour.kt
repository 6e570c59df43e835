// Stand-in for the chat SDK's participants list button (the rest of the maker's library): what a button of the
// participants list shows and does, and what opening the user picker for it takes.
package unnamed

import com.yandex.messaging.metrica.MessagingSource
import com.yandex.messaging.ui.selectusers.RequestUserForActionBehaviour
import kotlinx.coroutines.flow.Flow

interface ParticipantsButtonBehaviour {
    fun onClick()

    fun observeTitle(): Flow<Int>

    fun observeVisibility(): Flow<Boolean>
}

data class RequestUserForActionArguments(val source: MessagingSource, val chatId: String, val behaviour: RequestUserForActionBehaviour)

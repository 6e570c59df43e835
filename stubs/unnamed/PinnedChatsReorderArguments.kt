// Stand-in for the chat SDK's PinnedChatsReorderArguments (the rest of the maker's library): what opening the pinned chats' order screen takes.
package unnamed

import com.yandex.messaging.metrica.MessagingSource

data class PinnedChatsReorderArguments(val source: MessagingSource)

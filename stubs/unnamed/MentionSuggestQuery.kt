// Stand-in for the chat SDK's MentionSuggestQuery (the maker's library): the typed query in one chat.
package unnamed

import com.yandex.messaging.ChatRequest

data class MentionSuggestQuery(val query: String, val chatRequest: ChatRequest)

// Stand-in for the chat SDK's ChatListItem (the rest of the maker's library): one chat of the chat list, as given.
package unnamed

import com.yandex.messaging.ChatRequest

class ChatListItem(
    private val chatRequest: ChatRequest,
    private val title: String,
    private val userId: String? = null,
    private val personal: Boolean = false,
    private val restricted: Boolean = false,
    private val primaryIndicator: Int? = null,
    private val secondaryIndicator: Int? = null,
) {
    fun chatRequest() = chatRequest
    fun title() = title
    fun userId() = userId
    fun isPersonal() = personal
    fun isRestricted() = restricted
    fun primaryIndicator() = primaryIndicator
    fun secondaryIndicator() = secondaryIndicator
}

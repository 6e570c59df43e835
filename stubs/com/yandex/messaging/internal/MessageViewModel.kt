// Stand-in for the chat SDK's MessageViewModel and MessageMenuActions (the rest of the maker's library):
// what the message view model factory sets for one timeline entry (the menu's action refs, its
// behaviour, texts and flags), held by the setter's name less "set"; and the menu's behaviours.
package com.yandex.messaging.internal

class MessageViewModel {
    val values = mutableMapOf<String, Any?>()

    fun setBehaviour(value: MessageMenuActions.MessageActionsBehaviour) { values["Behaviour"] = value }
    fun setSeen(value: Boolean?) { values["Seen"] = value }
    fun setAuthorId(value: String?) { values["AuthorId"] = value }
    fun setLocalRef(value: LocalMessageRef) { values["LocalRef"] = value }
    fun setServerRef(value: ServerMessageRef?) { values["ServerRef"] = value }
    fun setReactionsCount(value: Int) { values["ReactionsCount"] = value }
    fun setHasParentMessage(value: Boolean) { values["HasParentMessage"] = value }
    fun setReplyToRef(value: ServerMessageRef?) { values["ReplyToRef"] = value }
    fun setCanForwardRef(value: ServerMessageRef?) { values["CanForwardRef"] = value }
    fun setCanPinRef(value: ServerMessageRef?) { values["CanPinRef"] = value }
    fun setPinActionRef(value: ServerMessageRef?) { values["PinActionRef"] = value }
    fun setCanDeleteRef(value: ServerMessageRef?) { values["CanDeleteRef"] = value }
    fun setUnreadRef(value: ServerMessageRef?) { values["UnreadRef"] = value }
    fun setPinnedRef(value: ServerMessageRef?) { values["PinnedRef"] = value }
    fun setQuoteText(value: String?) { values["QuoteText"] = value }
    fun setIsSecret(value: Boolean) { values["IsSecret"] = value }
    fun setCanAnswer(value: Boolean) { values["CanAnswer"] = value }
    fun setIsSent(value: Boolean) { values["IsSent"] = value }
    fun setSecondaryText(value: String?) { values["SecondaryText"] = value }
    fun setHidden(value: Boolean) { values["Hidden"] = value }
}

class MessageMenuActions {
    enum class MessageActionsBehaviour { DEFAULT, FORWARDED, HAS_FORWARDS }
}

/** Secret chats' ids: their public form is the id without its namespace. */
object ChatIdMapper {
    fun isSecret(chatId: String) = com.yandex.messaging.internal.entities.ChatNamespaces.isSecret(chatId)
    fun toPublicChatId(chatId: String) = chatId.substringAfter('/')
}

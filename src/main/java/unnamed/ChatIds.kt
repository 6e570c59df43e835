/*
 * Turns the ids that callers hold into chat requests: a chat id, an invite hash, a user id (the
 * private chat with that user) or an alias.
 */
package unnamed

import com.yandex.messaging.ChatAliasRequest
import com.yandex.messaging.ExistingChatRequest
import com.yandex.messaging.InviteChatRequest
import com.yandex.messaging.PrivateChatRequest
import com.yandex.messaging.internal.ChatAlias

object ChatIds {
    fun fromChatId(chatId: String): ExistingChatRequest = ExistingChatRequest(chatId)

    fun toChatRequest(chatId: String): ExistingChatRequest = fromChatId(chatId)

    fun existingChatRequest(chatId: String): ExistingChatRequest = fromChatId(chatId)

    fun existingRequest(chatId: String): ExistingChatRequest = fromChatId(chatId)

    fun fromId(chatId: String): ExistingChatRequest = fromChatId(chatId)

    fun fromInviteHash(inviteHash: String): InviteChatRequest = InviteChatRequest(inviteHash)

    fun fromUserId(userId: String): PrivateChatRequest = PrivateChatRequest(userId)

    fun forUser(userId: String): PrivateChatRequest = fromUserId(userId)

    fun of(chatId: String): ExistingChatRequest = fromChatId(chatId)

    fun fromAlias(alias: String): ChatAliasRequest = ChatAlias(alias)
}

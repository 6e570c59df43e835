// Stand-in for the maker's chat SDK (com.yandex.messaging, not served by any registry): a chat id
// "<namespace>/<...>" carries its namespace number before the first slash (0 when there is none);
// namespace 1 is secret, 2 is service.
package com.yandex.messaging.internal.entities

object ChatNamespaces {
    const val SECRET = 1
    const val SERVICE = 2

    fun namespaceOf(chatId: String): Int = chatId.substringBefore('/', "0").toIntOrNull() ?: 0
    fun isSecret(chatId: String) = namespaceOf(chatId) == SECRET
    fun isService(chatId: String) = namespaceOf(chatId) == SERVICE
    /** Guesses (the message search row's reading): a private chat's id is "<guid>_<guid>", others are groups; channels are namespace CHANNEL, global channels GLOBAL_CHANNEL. */
    const val CHANNEL = 3
    const val GLOBAL_CHANNEL = 4
    fun isGroup(chatId: String) = !chatId.contains('_')
    fun isChannel(chatId: String) = namespaceOf(chatId) == CHANNEL || isGlobalChannel(chatId)
    fun isGlobalChannel(chatId: String) = namespaceOf(chatId) == GLOBAL_CHANNEL
    /** Guess: a chat whose members' roles are not managed in the app: secret and service chats. */
    fun isRestricted(chatId: String) = isSecret(chatId) || isService(chatId)
}

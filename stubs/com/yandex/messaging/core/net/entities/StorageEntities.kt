// Stand-in for the chat SDK's server entities that the storage facade saves (the rest of the maker's
// library): a chat, a member, a user and the buckets of pinned chats, privacy and mini-apps, and a suggestion query, as given.
package com.yandex.messaging.core.net.entities

class ChatData(@JvmField val chatId: String, @JvmField val version: Long = 0, @JvmField val name: String? = null, @JvmField val description: String? = null)
class ChatMember(@JvmField val userId: String, @JvmField val role: Int = 0)
class UserData(@JvmField val userId: String, @JvmField val displayName: String? = null)
class MiniappsBucket(@JvmField val version: Long)
class PinnedChatsBucket(@JvmField val version: Long, @JvmField val chatIds: Array<String> = emptyArray())
class PrivacyBucket(@JvmField val version: Long)
class GetSuggestParam(@JvmField val query: String?)

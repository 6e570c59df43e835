// Stand-in for the chat SDK's server buckets (the rest of the maker's library): chat mutings, hidden
// private chats and sticker packs, each with the version the server gave it.
package com.yandex.messaging.core.net.entities

class ChatMutingsBucket(@JvmField val version: Long)
class HiddenPrivateChatsBucket(@JvmField val version: Long)
class StickerPacksBucket(@JvmField val version: Long)
class UserStatusPresetBucket(@JvmField val version: Long, @JvmField val presets: Array<com.yandex.messaging.domain.statuses.CustomStatusPreset>)

// Stand-in for the chat SDK's message entities that the storage facade takes (the rest of the maker's
// library): a removed message's data, reactions, a translation keyed by sequence number, a reduced
// message, the kinds of message data and the detention reasons, as given.
package com.yandex.messaging.internal.entities

class RemovedMessageData : MessageData()
typealias MessageReactions = MessageData.Reactions
class VoiceMessageData : MessageData()
class StickerMessageData : MessageData()
class UnsupportedMessageData : MessageData()
class TechBaseMessage : MessageData()
class ReducedMessage(@JvmField val text: String?)

class MessageTranslation(private val key: Key, @JvmField val text: String?) {
    class Key(private val seqNo: Long) {
        fun getSeqNo() = seqNo
    }

    fun getKey() = key
}

@Retention(AnnotationRetention.SOURCE)
annotation class MessageDetentionReason

/** A message sent on behalf of another sender (a bot's or channel's display data). */
class CustomFromUserInfo(@JvmField val avatarId: String?, @JvmField val displayName: String?) {
    @JvmField var userId: String? = null
}

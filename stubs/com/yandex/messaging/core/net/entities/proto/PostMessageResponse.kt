// Stand-in for the chat SDK's PostMessageResponse (the rest of the maker's library): the backend's answer to a
// post, with the posted message's info (its timestamp) or the error's details.
package com.yandex.messaging.core.net.entities.proto

class ShortMessageInfo(@JvmField val timestamp: Long)

class PostMessageResponse(@JvmField val messageInfo: ShortMessageInfo?, @JvmField val details: String? = null)

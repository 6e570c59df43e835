// Stand-in for the chat SDK's recommended chats entities (the rest of the maker's library): the request's ranking and
// parameters and the backend's answer, as given.
package com.yandex.messaging.core.net.entities

class Ranking(@JvmField val key: String, @JvmField val value: String) {
    companion object {
        @JvmStatic
        fun from(key: String, value: String) = Ranking(key, value)
    }
}

class RecommendedChatsParams {
    @JvmField var ranking: Array<Ranking>? = null
    @JvmField var rtxVersion: String? = null
}

class RecommendedChatsData(@JvmField val chats: Array<ChatData>, @JvmField val reqId: String?)

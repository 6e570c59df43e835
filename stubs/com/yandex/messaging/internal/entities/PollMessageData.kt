// Stand-in for the chat SDK (the maker's library): a poll message as the server sends it.
package com.yandex.messaging.internal.entities

class PollMessageData(
    @JvmField val title: String?,
    @JvmField val answers: Array<String>?,
    @JvmField val answerVotes: Array<Int>?,
    @JvmField val results: Array<Int>?,
)

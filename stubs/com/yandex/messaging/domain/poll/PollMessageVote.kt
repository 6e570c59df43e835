// Stand-in for the chat SDK's PollMessageVote (the rest of the maker's library): one user's choices
// in a poll message, as given.
package com.yandex.messaging.domain.poll

class PollMessageVote(
    private val chatId: String,
    private val timestamp: Long,
    private val choices: List<Int>,
    private val version: Long,
    private val userId: String,
    private val updateTime: Long,
) {
    fun chatId() = chatId
    fun timestamp() = timestamp
    fun choices() = choices
    fun version() = version
    fun userId() = userId
    fun updateTime() = updateTime
}

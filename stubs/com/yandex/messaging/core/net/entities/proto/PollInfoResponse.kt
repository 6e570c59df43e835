// Stand-in for the chat SDK's PollInfoResponse (the rest of the maker's library): a poll's votes, each the voter
// and the time of the vote.
package com.yandex.messaging.core.net.entities.proto

class PollInfoResponse(val votes: List<Vote>) {
    data class Vote(val userId: String, val timestamp: Long)
}

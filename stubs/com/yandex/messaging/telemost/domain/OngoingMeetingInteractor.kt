// Stand-in for the chat SDK's OngoingMeetingInteractor (the rest of the maker's library), a type the
// profile graph holds a provider of: the meeting under way; f() leaves it before a new call starts
// (the meeting engine is not rebuilt, so it holds the meeting it was given).
package com.yandex.messaging.telemost.domain

class OngoingMeetingInteractor {
    var ongoingMeetingId: String? = null

    fun f() {
        ongoingMeetingId = null
    }
}

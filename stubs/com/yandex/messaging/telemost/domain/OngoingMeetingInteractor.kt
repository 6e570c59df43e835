// Stand-in for the chat SDK's OngoingMeetingInteractor (the rest of the maker's library), a type the
// profile graph holds a provider of: the meeting under way; f() leaves it before a new call starts
// (the meeting engine is not rebuilt, so it holds the meeting it was given).
package com.yandex.messaging.telemost.domain

class OngoingMeetingInteractor {
    var ongoingMeetingId: String? = null

    fun f() {
        ongoingMeetingId = null
    }

    /** No private call is held; the meeting is the one under way, if any. */
    fun observeMeetingStatus(@Suppress("UNUSED_PARAMETER") chatRequest: com.yandex.messaging.ChatRequest) =
        kotlinx.coroutines.flow.flowOf(unnamed.OngoingMeetingStatus(null, unnamed.OngoingMeetingStatus.Meeting(false, ongoingMeetingId)))
}

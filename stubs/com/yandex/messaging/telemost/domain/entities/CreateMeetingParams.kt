// Stand-in for the chat SDK's CreateMeetingParams (the rest of the maker's library): a meeting to
// open, personal (a conversation, audio or video) or a chat's group meeting.
package com.yandex.messaging.telemost.domain.entities

sealed class CreateMeetingParams {
    data class Personal(val conversationId: String, val callType: CallType) : CreateMeetingParams() {
        enum class CallType { Audio, Video }
    }

    data class Group(val chatId: String) : CreateMeetingParams()
}

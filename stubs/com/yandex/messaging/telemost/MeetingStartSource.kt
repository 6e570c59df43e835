// Stand-in for the chat SDK's MeetingStartSource (the rest of the maker's library): where a meeting
// was started from; c is a chat, as a group (a) or a personal (b) meeting.
package com.yandex.messaging.telemost

sealed class MeetingStartSource {
    @Suppress("ClassName")
    data class c(val chatId: String, val personal: Boolean) : MeetingStartSource() {
        companion object {
            fun a(chatId: String) = c(chatId, false)

            fun b(chatId: String) = c(chatId, true)
        }
    }
}

// Stand-in for the chat SDK's TelemostController (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.telemost

@Suppress("unused")
class TelemostController {
    interface Config
    interface MeetingsObserver

    /** Meetings are off in this host, as calls are. */
    class MeetingsInteractor {
        fun isMeetingAvailable(chatInfo: com.yandex.messaging.internal.ChatInfo) = false
    }
}

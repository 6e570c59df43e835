// Stand-in for the chat SDK's TelemostController (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.telemost

@Suppress("unused")
class TelemostController {
    interface Config
    interface MeetingsObserver

    /** Starts meetings from an activity; it keeps what it is given. */
    class Starter(vararg val given: Any?)

    /** The meeting parts of a chat screen; none when calls are off. */
    interface ChatUiComponent {
        fun menuBrick(): com.yandex.bricks.BaseBrick?

        fun stickerBrick(): com.yandex.bricks.BaseBrick?
    }

    /** Meetings are off in this host, as calls are. */
    class MeetingsInteractor {
        fun isMeetingAvailable(chatInfo: com.yandex.messaging.internal.ChatInfo) = false
    }
}

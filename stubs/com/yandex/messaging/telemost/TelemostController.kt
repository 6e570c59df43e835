// Stand-in for the chat SDK's TelemostController (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.telemost

@Suppress("unused")
class TelemostController {
    interface Config
    interface MeetingsObserver
}

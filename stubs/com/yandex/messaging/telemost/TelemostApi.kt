// Stand-in for the chat SDK's TelemostApi (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.telemost

@Suppress("unused")
class TelemostApi {
    interface Factory
}

// Stand-in for the chat SDK's ChatComponent (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.internal.authorized.chat

@Suppress("unused")
class ChatComponent {
    interface Factory
}

// Stand-in for the chat SDK's ChatComponent (the rest of the maker's library): a chat's scope under the profile, as its
// Factory (the profile's chat component factory, which the chat scope bridge is given) makes it for a stored chat.
package com.yandex.messaging.internal.authorized.chat

import unnamed.PersistentChat

interface ChatComponent {
    fun interface Factory {
        fun create(persistentChat: PersistentChat): ChatComponent
    }
}

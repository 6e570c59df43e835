// Stand-in for the chat SDK's ChatListComponent (the rest of the maker's library): the chat list's scope, which the
// activity scope's builder makes from the list's arguments and the sign-in brick; it gives the list's brick.
package com.yandex.messaging.ui.chatlist

import com.yandex.messaging.ui.auth.AuthStarterBrick
import unnamed.ChatListArguments

interface ChatListComponent {
    fun chatListBrick(): ChatListBrick

    interface Builder {
        fun args(args: ChatListArguments): Builder
        fun authStarterBrick(brick: AuthStarterBrick): Builder
        fun build(): ChatListComponent
    }
}

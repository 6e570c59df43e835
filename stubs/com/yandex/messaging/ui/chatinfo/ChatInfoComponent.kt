// Stand-in for the chat SDK's ChatInfoComponent (the rest of the maker's library): the chat info screen's scope, which
// gives its brick; its builder takes the fragment and the screen's arguments.
package com.yandex.messaging.ui.chatinfo

import androidx.fragment.app.Fragment
import unnamed.ChatInfoArguments

interface ChatInfoComponent {
    fun getChatInfoFragmentBrick(): ChatInfoFragmentBrick

    interface Builder {
        fun setArguments(arguments: ChatInfoArguments): Builder

        fun setFragment(fragment: Fragment): Builder

        fun build(): ChatInfoComponent
    }
}

// Stand-in for the chat SDK's ContactInfoComponent and ChatInfoDetailsComponent (the rest of the maker's library): the
// contact info screen's scope, which gives its brick; its details builder takes the fragment and the chat's arguments
// and makes the same scope.
package com.yandex.messaging.ui.chatinfo

import androidx.fragment.app.Fragment
import unnamed.ChatArguments

internal interface ContactInfoComponent {
    fun contactInfoBrick(): ContactInfoFragmentBrick
}

internal interface ChatInfoDetailsComponent : ContactInfoComponent {
    interface Builder {
        fun setArguments(arguments: ChatArguments): Builder

        fun setFragment(fragment: Fragment): Builder

        fun build(): ChatInfoDetailsComponent
    }
}

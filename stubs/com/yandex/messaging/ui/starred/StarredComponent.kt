// Stand-in for the chat SDK's StarredComponent (the rest of the maker's library): the starred list's scope as the
// activity scope names it; its builder takes the fragment and the list's arguments.
package com.yandex.messaging.ui.starred

import androidx.fragment.app.Fragment
import unnamed.StarredListArguments

interface StarredComponent {
    interface Builder {
        fun setArguments(arguments: StarredListArguments): Builder

        fun setFragment(fragment: Fragment): Builder

        fun build(): StarredComponent
    }
}

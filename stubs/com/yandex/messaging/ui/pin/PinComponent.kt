// Stand-in for the chat SDK's PinComponent (the rest of the maker's library): the pinned chats' order screen's scope,
// which gives its brick; its builder takes the fragment and the screen's arguments.
package com.yandex.messaging.ui.pin

import androidx.fragment.app.Fragment
import unnamed.PinArguments

interface PinComponent {
    fun getBrick(): ReorderPinsBrick

    interface Builder {
        fun arguments(args: PinArguments): Builder

        fun fragment(fragment: Fragment): Builder

        fun build(): PinComponent
    }
}

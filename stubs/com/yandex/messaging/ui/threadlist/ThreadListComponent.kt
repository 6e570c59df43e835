// Stand-in for the chat SDK's ThreadListComponent (the rest of the maker's library): the thread list screen's scope,
// built from the list's router (the builders' "model") and its fragment; it gives the list's brick and the builder of
// a chat opened from the list.
package com.yandex.messaging.ui.threadlist

import androidx.fragment.app.Fragment
import unnamed.ThreadListRouter

interface ThreadListComponent {
    fun getBrick(): ThreadListBrick

    fun createAdapterFactory(): ThreadListChatComponent.Builder

    interface Builder {
        fun threadListModel(model: ThreadListRouter): Builder

        fun fragment(fragment: Fragment): Builder

        fun build(): ThreadListComponent
    }
}

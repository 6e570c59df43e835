// Stand-in for the chat SDK's thread list screen (the rest of the maker's library): the list's brick, UI and handler,
// which the thread list's scope (MessengerSdkComponent's ThreadListFragmentComponentImpl) makes and hands on, each holding
// what it is given; ThreadListChatComponent is the scope of a chat opened from the list.
package com.yandex.messaging.ui.threadlist

import com.yandex.messaging.ChatRequest
import unnamed.ChatViewController

class ThreadListBrick(vararg val given: Any?)
class ThreadListUi(vararg val given: Any?)
class ThreadListHandler(vararg val given: Any?)

interface ThreadListChatComponent {
    fun createChatView(): ChatViewController

    interface Builder {
        fun chatRequest(request: ChatRequest): Builder
        fun build(): ThreadListChatComponent
    }
}

// Stand-in for the chat SDK's TimelineToolbarStatusUpdater (the rest of the maker's library): keeps the toolbar's status
// line in step with the chat; it holds the last chat info and whether it runs, and hands each chat info on to the
// chat screen's menu controller it is given.
package com.yandex.messaging.ui.timeline

import com.yandex.messaging.internal.ChatInfo

class TimelineToolbarStatusUpdater internal constructor(private val menuController: TimelineMenuController?) {
    constructor() : this(null)

    internal var chatInfo: ChatInfo? = null
        private set
    var attached = false
        private set
    var resumed = false
        private set

    internal fun onChatInfo(info: ChatInfo) {
        chatInfo = info
        menuController?.setChatInfo(info)
    }

    fun onAttach() {
        attached = true
    }

    fun onDetach() {
        attached = false
    }

    fun onResume() {
        resumed = true
    }

    fun onPause() {
        resumed = false
    }
}

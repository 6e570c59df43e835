// Stand-in for the chat SDK's TimelineUnreadCountObservable (the maker's library): the timeline's
// unread count as a state flow, under the obfuscated accessor the app calls (c).
package com.yandex.messaging.internal.view.timeline.common

import kotlinx.coroutines.flow.MutableStateFlow

class TimelineUnreadCountObservable(initial: Int = 0) {
    private val count = MutableStateFlow(initial)

    fun c(): MutableStateFlow<Int> = count
}

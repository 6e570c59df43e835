// Stand-in for the chat SDK's TimelineActions (the maker's library; the server that would mark
// messages read can't be had): keeps the read markers it is given, in order.
package com.yandex.messaging.internal.view.timeline

class TimelineActions {
    val readMarkers = mutableListOf<Long>()

    fun markRead(messageId: Long) {
        readMarkers += messageId
    }
}

// Stand-in for the chat SDK's StartupTimingsEvents (the rest of the maker's library): startup moments; it counts the timeline's hides.
package com.yandex.messaging.analytics.startup

object StartupTimingsEvents {
    var timelineHidden = 0
        private set

    fun onTimelineHidden() {
        timelineHidden++
    }
}

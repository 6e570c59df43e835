// Stand-in for the maker's chat SDK (TimelineItemArgs): where a timeline row stands, as given.
package com.yandex.messaging.internal.view.timeline

data class TimelineItemArgs(val position: Int = 0)

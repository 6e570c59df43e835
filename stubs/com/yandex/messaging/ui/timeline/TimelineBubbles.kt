// Stand-in for the chat SDK's TimelineBubbles (the maker's library), the bubble drawables a row may draw behind it.
package com.yandex.messaging.ui.timeline

@Suppress("unused")
class TimelineBubbles

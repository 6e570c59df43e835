// Stand-in for the chat SDK's MetricaSource (the rest of the maker's library): where a screen was opened from.
package com.yandex.messaging.metrica

data class MetricaSource(val name: String) {
    companion object {
        @JvmField
        val TimelineMenu = MetricaSource("timeline_menu")
    }

    object ChatList {
        @JvmField
        val discoveryChannel = MetricaSource("chatlist_discovery_channel")
    }
}

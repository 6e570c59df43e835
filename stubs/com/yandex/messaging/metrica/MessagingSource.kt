// Stand-in for the maker's chat SDK (MessagingSource): where a messenger screen was opened from, by name.
package com.yandex.messaging.metrica

open class MessagingSource(val name: String) {
    object ChatMenu : MessagingSource("chat_menu")

    object Participants {
        val LIST = MessagingSource("participants_list")
    }
}

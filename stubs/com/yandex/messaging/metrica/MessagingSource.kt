// Stand-in for the maker's chat SDK (MessagingSource): where a messenger screen was opened from, by name (equal by name).
package com.yandex.messaging.metrica

open class MessagingSource(val name: String) {
    override fun equals(other: Any?) = other is MessagingSource && other.name == name

    override fun hashCode() = name.hashCode()

    object ChatMenu : MessagingSource("chat_menu")

    object Participants {
        val LIST = MessagingSource("participants_list")
    }
}

// Stand-in for the chat SDK's TimelineUserActions (the rest of the maker's library): the chat screen's actions, which
// go to the chat backend (a server that can't be had); it keeps each action it is asked for, in order.
package com.yandex.messaging.ui.timeline

import com.yandex.messaging.internal.ChatInfo
import com.yandex.messaging.metrica.MetricaSource

internal class TimelineUserActions {
    val performed = mutableListOf<String>()

    fun complain(reason: Int) { performed += "complain $reason" }
    fun openChatSettings() { performed += "openChatSettings" }
    fun setNotificationsMuted(muted: Boolean) { performed += "setNotificationsMuted $muted" }
    fun report() { performed += "report" }
    fun block() { performed += "block" }
    fun delete() { performed += "delete" }
    fun leave() { performed += "leave" }
    fun openChatInfo() { performed += "openChatInfo" }
    fun openContactInfo() { performed += "openContactInfo" }
    fun invite() { performed += "invite" }
    fun cancel() { performed += "cancel" }
    fun share(chatInfo: ChatInfo, source: MetricaSource) { performed += "share ${chatInfo.chatId} ${source.name}" }
}

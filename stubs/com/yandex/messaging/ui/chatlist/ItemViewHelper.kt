// Stand-in for the chat SDK's chat list ItemViewHelper (the rest of the maker's library): what a chat row shows, as
// it is set (title, avatar, last message, date, statuses, meeting, mentions, icons); the factory makes one per row.
package com.yandex.messaging.ui.chatlist

import android.graphics.drawable.Drawable
import android.view.View
import unnamed.DisplayUserStatus
import unnamed.OnlineStatus

internal class ItemViewHelper(val itemView: View, val compact: Boolean) {
    val shown = mutableMapOf<String, Any?>()

    fun setTitle(title: CharSequence?) { shown["title"] = title }
    fun setSubtitle(subtitle: CharSequence?) { shown["subtitle"] = subtitle }
    fun setAvatar(avatar: Drawable) { shown["avatar"] = avatar }
    fun setLastMessage(text: CharSequence?) { shown["lastMessage"] = text }
    fun setMessageStatus(status: Int?) { shown["messageStatus"] = status }
    fun setDate(date: java.util.Date?) { shown["date"] = date }
    fun setOnlineStatus(status: OnlineStatus) { shown["online"] = status.isOnline }
    fun setDisplayStatus(status: DisplayUserStatus) { shown["displayStatus"] = status }
    fun setChatIcon(icon: Int) { shown["chatIcon"] = icon }
    fun setIndicators(primary: Int?, secondary: Int?) { shown["indicators"] = primary to secondary }
    fun setHasMentions(hasMentions: Boolean) { shown["mentions"] = hasMentions }
    fun setHasMeeting(hasMeeting: Boolean) { shown["meeting"] = hasMeeting }
    fun setWorkflowIcon(icon: Int) { shown["workflowIcon"] = icon }
    fun resetState() { shown.keys.retainAll(setOf("title", "subtitle", "date", "chatIcon", "indicators")) }
    fun resetDecorations() { shown.remove("mentions"); shown.remove("meeting"); shown.remove("workflowIcon") }

    fun interface Factory {
        fun create(itemView: View, compact: Boolean): ItemViewHelper
    }
}

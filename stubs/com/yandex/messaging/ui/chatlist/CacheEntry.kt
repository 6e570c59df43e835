// Stand-in for the chat SDK's chat list CacheEntry (the rest of the maker's library): the last values shown for each
// chat (by chat id), kept as they are written.
package com.yandex.messaging.ui.chatlist

import android.graphics.drawable.Drawable
import com.yandex.messaging.domain.statuses.UserStatus

internal class CacheEntry {
    private val states = mutableMapOf<String?, State>()

    fun getState(chatId: String?): State = states.getOrPut(chatId) { State() }

    class State {
        private var title: String? = null
        private var avatar: Drawable? = null
        private var lastMessage: CharSequence? = null
        private var lastMessageDate: java.util.Date? = null
        private var messageStatus: Int? = null
        private var displayStatus: UserStatus? = null
        private var online: Boolean? = null
        private var meeting: Boolean? = null

        fun title() = title
        fun setTitle(value: String) { title = value }
        fun avatar() = avatar
        fun setAvatar(value: Drawable) { avatar = value }
        fun lastMessage() = lastMessage
        fun setLastMessage(value: CharSequence?) { lastMessage = value }
        fun lastMessageDate() = lastMessageDate
        fun setLastMessageDate(value: java.util.Date?) { lastMessageDate = value }
        fun messageStatus() = messageStatus
        fun setMessageStatus(value: Int?) { messageStatus = value }
        fun displayStatus() = displayStatus
        fun setDisplayStatus(value: UserStatus?) { displayStatus = value }
        fun isOnline() = online
        fun setOnline(value: Boolean) { online = value }
        fun hasMeeting() = meeting
        fun setHasMeeting(value: Boolean) { meeting = value }
    }
}

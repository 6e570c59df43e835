// Stand-in for the chat SDK's AvatarImageView (the rest of the maker's library): an avatar image that keeps its border
// colour, meeting mark, user status and online indicator size.
package com.yandex.messaging.internal.avatar

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import unnamed.DisplayUserStatus

class AvatarImageView(context: Context, attrs: AttributeSet?) : ImageView(context, attrs) {
    var borderColor = 0
        private set
    var hasMeeting = false
        private set
    var userStatus: DisplayUserStatus? = null
        private set
    var onlineIndicatorSize = 0
        private set

    fun setBorderColor(color: Int) {
        borderColor = color
    }

    fun setHasMeeting(value: Boolean) {
        hasMeeting = value
    }

    fun setUserStatus(status: DisplayUserStatus) {
        userStatus = status
    }

    fun showStatus(status: DisplayUserStatus) = setUserStatus(status)
    fun setDisplayStatus(status: DisplayUserStatus) = setUserStatus(status)
    fun bindStatus(status: DisplayUserStatus) = setUserStatus(status)
    fun setStatus(status: DisplayUserStatus) = setUserStatus(status)
    fun setOnlineStatus(status: DisplayUserStatus) = setUserStatus(status)

    /** Drops the status and border a row gave it. */
    fun reset() {
        userStatus = null
        borderColor = 0
    }

    fun setOnlineIndicatorSize(size: Int) {
        onlineIndicatorSize = size
    }
}

// Stand-in for the chat SDK's timeline message row (the maker's library), under its obfuscated
// name: j1 the row's message id (null when it has none), N its count of unread messages after it.
package com.yandex.messaging.internal.view.timeline

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class e(itemView: View, private val messageId: Long?, private val unreadAfter: Int) : RecyclerView.ViewHolder(itemView) {
    fun j1(): Long? = messageId

    fun N(): Int = unreadAfter
}

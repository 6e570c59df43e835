// Stand-in for the chat SDK's ChatTimelineViewController (the rest of the maker's library): the timeline's list, a plain
// view here (the list of the adapter it is given, when given one), with the listeners that taps on users and chats
// and the messages' actions go to.
package com.yandex.messaging.internal.view.timeline

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.yandex.bricks.Brick
import com.yandex.messaging.internal.ServerMessageRef

class ChatTimelineViewController(private val activity: Activity) : Brick() {
    private var adapter: ChatTimelineAdapter? = null

    internal constructor(activity: Activity, adapter: ChatTimelineAdapter) : this(activity) {
        this.adapter = adapter
    }

    private val list: View by lazy {
        adapter?.let { given -> RecyclerView(activity).apply { this.adapter = given } } ?: FrameLayout(activity)
    }

    var clickListener: ClickListener? = null
        private set
    var userActionListener: UserActionListener? = null
        private set

    override fun getView(): View = list

    fun setClickListener(listener: ClickListener) {
        clickListener = listener
    }

    fun setUserActionListener(listener: UserActionListener) {
        userActionListener = listener
    }

    interface ClickListener {
        fun onUserClick(userId: String)

        fun onChatClick(chatId: String)
    }

    interface UserActionListener {
        fun onCancel()

        fun onInputRequired(chatId: String, ref: ServerMessageRef)
    }
}

// Stand-in for the chat SDK's ChatParticipantsAdapter (the rest of the maker's library): the participants' list; it
// keeps the chat and its admins it was last given while attached.
package com.yandex.messaging.ui.chatinfo.participants

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yandex.messaging.internal.ChatInfo

class ChatParticipantsAdapter : RecyclerView.Adapter<ChatParticipantsAdapter.Row>() {
    class Row(val text: TextView) : RecyclerView.ViewHolder(text)

    var attached = false
        private set
    var chatInfo: ChatInfo? = null
        private set
    var admins: List<String> = emptyList()
        private set

    fun onAttach() {
        attached = true
    }

    fun onDetach() {
        attached = false
    }

    fun update(chatInfo: ChatInfo, admins: List<String>) {
        this.chatInfo = chatInfo
        this.admins = admins
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Row(TextView(parent.context))

    override fun onBindViewHolder(holder: Row, position: Int) {
        holder.text.text = admins[position]
    }

    override fun getItemCount() = admins.size
}

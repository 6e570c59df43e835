// Stand-in for the chat SDK's global search base adapter (the rest of the maker's library): a header and then the
// items it is given; rows are made by the view holder factory by their view type, a tapped chat or user is opened.
package com.yandex.messaging.ui.globalsearch.recycler

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.yandex.messaging.internal.search.GlobalSearchItem
import com.yandex.messaging.metrica.MessagingSource
import unnamed.ChatArguments
import unnamed.GlobalSearchViewHolderFactory
import unnamed.InviteHelper
import unnamed.MenuPresenterFactory
import unnamed.Router

enum class ItemViewType { ITEM, GLOBAL_HEADER, GLOBAL_CHAT, GLOBAL_USER, INVITE_HEADER }

abstract class GlobalSearchBaseAdapter(
    private val viewHolderFactory: GlobalSearchViewHolderFactory,
    private val menuPresenterFactory: MenuPresenterFactory,
    private val router: Router,
    private val inviteHelper: InviteHelper,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    protected val items = mutableListOf<Any>()

    abstract fun getHeader(): GlobalSearchItem.Header

    fun setItems(found: List<GlobalSearchItem>) {
        items.clear()
        if (found.isNotEmpty()) items.addAll(listOf(getHeader()) + found)
        notifyDataSetChanged()
    }

    open fun onItemClick(item: GlobalSearchItem) {
        when (item) {
            is GlobalSearchItem.User -> router.openChat(ChatArguments(MessagingSource("global_search"), null, item.userId))
            is GlobalSearchItem.Chat -> router.openChat(
                com.yandex.messaging.ui.timeline.ChatOpenArguments(MessagingSource("global_search"), com.yandex.messaging.ExistingChatRequest(item.chatId), false)
            )
            else -> Unit
        }
    }

    override fun getItemViewType(position: Int) = ItemViewType.ITEM.ordinal

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = viewHolderFactory.create(parent, ItemViewType.values()[viewType])

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.setOnClickListener { onItemClick(items[position] as GlobalSearchItem) }
    }
}

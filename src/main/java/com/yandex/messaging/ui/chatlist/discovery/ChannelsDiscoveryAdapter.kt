/*
 * Feeds a RecyclerView of recommended channels from a copied ChatData array, building every row as
 * a ChannelsDiscoveryViewHolder with a single view type. All holders share one Dependencies
 * instance assembled from the constructor's services. Each bind pairs the chat at that position
 * with the shared join handler.
 */
package com.yandex.messaging.ui.chatlist.discovery

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.yandex.messaging.core.net.entities.ChatData
import com.yandex.messaging.internal.authorized.ProfileRemovedDispatcher
import unnamed.AnalyticsReporter
import unnamed.Assertions
import unnamed.ChannelJoinHandler
import unnamed.ChatObservable
import unnamed.ChatSearchIds
import unnamed.RecommendedChatsHolder
import unnamed.Router
import unnamed.ViewHolderComponent

internal class ChannelsDiscoveryAdapter(
    private val viewHolderBuilder: ViewHolderComponent.ViewHolderBuilder,
    private val joinHandler: ChannelJoinHandler,

    profileRemovedDispatcher: ProfileRemovedDispatcher,
    analytics: AnalyticsReporter,
    chatObservable: ChatObservable,
    router: Router,
    recommendedChatsHolder: RecommendedChatsHolder
) : RecyclerView.Adapter<ChannelsDiscoveryViewHolder>() {

    /**
     * Null until set; getItemCount then reports zero rows.
     */
    private var chatDataList: Array<ChatData>? = null
    private val dependencies: ChannelsDiscoveryViewHolder.Dependencies = ChannelsDiscoveryViewHolder.Dependencies(
        profileRemovedDispatcher = profileRemovedDispatcher,
        analytics = analytics,
        chatObservable = chatObservable,
        router = router,
        recommendedChatsHolder = recommendedChatsHolder
    )

    override fun onBindViewHolder(holder: ChannelsDiscoveryViewHolder, position: Int) {
        // When no list is set, the holder is not bound.
        chatDataList?.let { data ->
            holder.bind(ChannelsDiscoveryViewHolder.ChatKey(data[position], joinHandler), dependencies)
        }
        // Only the row at position 0 gets the firstItemTag flag.
        holder.itemView.setTag(ChatSearchIds.firstItemTag, if (position == 0) true else null)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewHolderType: Int): ChannelsDiscoveryViewHolder {
        // The adapter has only the discovery view type, which matches getItemViewType.
        Assertions.assertEquals(ChatSearchIds.channelsDiscoveryViewType, viewHolderType)

        val brick = viewHolderBuilder.containerView(parent).build()
        return brick.viewHolder()
    }

    fun setChatDataList(chatDataList: Array<ChatData>?) {
        // Copies the array, so later changes to the caller's array don't reach the adapter.
        // Passing null clears the list. This method does not notify the RecyclerView of the
        // change.
        this.chatDataList = chatDataList?.copyOf()
    }

    override fun getItemCount() = chatDataList?.size ?: 0

    override fun getItemViewType(position: Int) = ChatSearchIds.channelsDiscoveryViewType

}

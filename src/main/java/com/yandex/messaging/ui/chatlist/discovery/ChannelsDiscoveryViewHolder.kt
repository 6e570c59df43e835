/*
 * Shows one recommended channel as a list row: binding a ChatKey fills the title and
 * markdown-formatted description and wires the row and join-button clicks. On attach the holder
 * subscribes to chat updates through ChatObservable, passing itself as the AvatarUpdateListener,
 * so onAvatarLoaded can later refresh the title and image. On detach the subscription is closed
 * and chatData is cleared. A row click opens the chat through the chatOpener in Dependencies and
 * reports an analytics event; a join click goes to the key's optional handler.
 */
package com.yandex.messaging.ui.chatlist.discovery

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.yandex.bricks.BrickViewHolder as Brick
import com.yandex.messaging.ChatRequest
import com.yandex.messaging.ExistingChatRequest
import com.yandex.messaging.core.net.entities.ChatData
import com.yandex.messaging.internal.authorized.ProfileRemovedDispatcher
import com.yandex.messaging.internal.avatar.AvatarImageView
import com.yandex.messaging.metrica.MetricaSource
import com.yandex.messaging.ui.timeline.TimelineArgs
import unnamed.AnalyticsReporter
import unnamed.AvatarUpdateListener
import unnamed.Assertions
import unnamed.ChangeRoleMenuIds
import unnamed.ChatIds
import unnamed.ChatObservable
import unnamed.ChatRequestHandler
import unnamed.ChatSearchIds
import unnamed.ChatSearchLayout
import unnamed.MarkdownSpan
import unnamed.ObserveMode
import unnamed.RecommendedChatsHolder
import unnamed.Router
import unnamed.Subscription
import unnamed.ViewInflater

internal class ChannelsDiscoveryViewHolder(
    containerView: ViewGroup,
    private val textFormatter: MarkdownSpan
) : Brick<ChannelsDiscoveryViewHolder.ChatKey, ChannelsDiscoveryViewHolder.Dependencies>(
    ViewInflater.inflate(containerView, ChatSearchLayout.channelsDiscoveryItem)
), AvatarUpdateListener {

    private val joinButton: View = itemView.findViewById(ChatSearchIds.joinButton)!!
    private val descriptionView: TextView = itemView.findViewById(ChatSearchIds.channelDescription)!!
    private val avatarView: AvatarImageView = itemView.findViewById(ChatSearchIds.channelAvatar)!!
    private val titleView: TextView = itemView.findViewById(ChatSearchIds.channelTitle)!!
    /**
     * Fallback shown whenever the chat name, or the name delivered with an avatar, is null or
     * empty.
     */
    private val defaultTitle: String = itemView.resources.getString(ChangeRoleMenuIds.channelsDiscoveryDefaultTitle)

    private var subscription: Subscription? = null

    /**
     * Holds the bound chat only while attached: it is set in onAttach and is null after onDetach.
     */
    var chatData: ChatData? = null
        private set

    internal class ChatKey(
        val chatData: ChatData,
        val joinHandler: ChatRequestHandler?
    )

    private fun onChatClicked(request: ExistingChatRequest) {
        dependencies.chatOpener(MetricaSource.ChatList.discoveryChannel, request)
        reportChatClicked(request.chatId)
    }

    private fun onJoinClicked() {
        // Does nothing when the key carries no join handler.
        key.joinHandler?.handleRequest(ChatIds.existingRequest(key.chatData.chatId))
    }

    /**
     * Example: chatId "c1" with no request id sends {chatId=c1}; a request id "r" adds reqId=r.
     */
    private fun reportChatClicked(chatId: String) {
        val reqId = dependencies.recommendedChatsHolder.requestId()
        val params = mutableMapOf<String, String>(
            "chatId" to chatId
        )
        reqId?.let { params["reqId"] = it }
        dependencies.analytics.reportEvent("discovery channel clicked", params)
    }

    private fun setTextOrDefault(view: TextView, enteredText: CharSequence?, default: CharSequence) {
        view.text = if (enteredText.isNullOrEmpty()) default else enteredText
    }

    /**
     * Only id, name and description are compared, so keys that differ only in join handler or in
     * other ChatData fields count as the same content.
     */
    override fun areContentsTheSame(prevKey: ChatKey, newKey: ChatKey): Boolean {
        return prevKey.chatData.chatId == newKey.chatData.chatId && prevKey.chatData.name == newKey.chatData.name &&
               prevKey.chatData.description == newKey.chatData.description
    }

    /**
     * Called through the chat subscription; the delivered name replaces the title, falling back to
     * the default when it is empty.
     */
    override fun onAvatarLoaded(name: String, avatar: Drawable) {
        setTextOrDefault(titleView,name, defaultTitle)
        avatarView.setImageDrawable(avatar)
    }

    override fun onAttach() {
        super.onAttach()
        chatData = key.chatData
        setTextOrDefault(titleView, key.chatData.name, defaultTitle)
        descriptionView.text = textFormatter.format(key.chatData.description ?: "")

        val cid = ChatIds.existingRequest(key.chatData.chatId)
        itemView.setOnClickListener { onChatClicked(cid) }

        val profileRemoved = dependencies.profileRemovedDispatcher.isProfileRemoved()
        // With assertions enabled, attaching while the profile is removed fails; in either case no
        // subscription is opened then.
        if (!Assertions.isDisabled() && profileRemoved) {
            Assertions.fail("Profile shouldn't be removed on viewHolder attach")
        }
        // Closes any subscription left from an earlier bind, so a rebound holder stops observing
        // the previous chat.
        subscription?.close()
        if (!dependencies.profileRemovedDispatcher.isProfileRemoved()) {
            subscription = dependencies.chatObservable.subscribe(cid, ObserveMode.discoveryItem, this)
        }

        joinButton.setOnClickListener { onJoinClicked() }
    }

    override fun onDetach() {
        super.onDetach()
        chatData = null
        subscription?.close()
    }

    class Dependencies(
        val profileRemovedDispatcher: ProfileRemovedDispatcher,
        val analytics: AnalyticsReporter,
        val chatObservable: ChatObservable,
        val chatOpener: (MetricaSource, ChatRequest) -> Unit,
        val recommendedChatsHolder: RecommendedChatsHolder
    ) {
        /**
         * Adapts a Router into chatOpener, so opening a chat becomes router.open with TimelineArgs
         * built from the source and the request.
         */
        constructor(
            profileRemovedDispatcher: ProfileRemovedDispatcher,
            analytics: AnalyticsReporter,
            chatObservable: ChatObservable,
            router: Router,
            recommendedChatsHolder: RecommendedChatsHolder
        ) : this(
            profileRemovedDispatcher,
            analytics,
            chatObservable,
            { source: MetricaSource, request ->
                router.open(TimelineArgs(source, request))
            },
            recommendedChatsHolder
        )
    }

}

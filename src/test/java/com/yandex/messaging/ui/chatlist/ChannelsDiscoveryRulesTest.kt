/*
 * Drives ChannelsDiscoveryAdapter by hand: it sets two recommended chats, creates and binds a view
 * holder for each, then clicks the first row and the second row's join button. The router proxy
 * records chats opened by either method. An SdkLogger captures analytics events, and the join
 * callback records requests. ChatsHolder carries the request id that the click event must report.
 */
package com.yandex.messaging.ui.chatlist

import android.app.Activity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.yandex.messaging.ChatRequest
import com.yandex.messaging.ExistingChatRequest
import com.yandex.messaging.core.net.entities.ChatData
import com.yandex.messaging.internal.authorized.ProfileRemovedDispatcher
import com.yandex.messaging.ui.chatlist.discovery.ChannelsDiscoveryAdapter
import com.yandex.messaging.ui.chatlist.discovery.ChannelsDiscoveryViewHolder
import com.yandex.messaging.ui.timeline.ChatOpenArguments
import com.yandex.messaging.ui.timeline.TimelineArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.AnalyticsReporter
import unnamed.ChatObservable
import unnamed.ChatSearchIds
import unnamed.ChatsHolder
import unnamed.HostAnalytics
import unnamed.MarkdownSpan
import unnamed.RecommendedChatsHolder
import unnamed.Router
import unnamed.SdkLogger
import unnamed.ViewHolderComponent

/** Recommended channels: a row shows the chat (or the default title), a row click opens the chat and reports it with the request id, join hands the chat on. */
@RunWith(RobolectricTestRunner::class)
class ChannelsDiscoveryRulesTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val events = mutableListOf<String>()
    private val opened = mutableListOf<ChatOpenArguments>()
    private val joined = mutableListOf<ChatRequest>()
    /**
     * Both open (with TimelineArgs) and openChat are recorded, so the assertion holds whichever
     * one a row click uses.
     */
    private val router = java.lang.reflect.Proxy.newProxyInstance(Router::class.java.classLoader, arrayOf(Router::class.java)) { _, m, args ->
        when (m.name) {
            "open" -> opened += (args[0] as TimelineArgs).toChatOpenArguments()
            "openChat" -> opened += args[0] as ChatOpenArguments
        }
        null
    } as Router
    /**
     * containerView stores the parent that build() later uses for the ChannelsDiscoveryViewHolder.
     * Because parent is lateinit, containerView must come first.
     */
    private val builder = object : ViewHolderComponent.ViewHolderBuilder {
        private lateinit var parent: ViewGroup
        override fun containerView(containerView: ViewGroup) = apply { parent = containerView }
        override fun build() = object : ViewHolderComponent {
            override fun viewHolder() = ChannelsDiscoveryViewHolder(parent, MarkdownSpan())
        }
    }
    /**
     * The "r7" set here must appear as reqId in the click event.
     */
    private val chats = ChatsHolder().apply { setReqId("r7") }
    /**
     * The join callback records the chat request it receives.
     */
    private val adapter = ChannelsDiscoveryAdapter(builder, { joined += it }, ProfileRemovedDispatcher(),
        AnalyticsReporter(activity, HostAnalytics(object : SdkLogger {
            override fun onEvent(event: String, params: Map<String, Any>?) { events += "$event $params" }
        })), ChatObservable(), router, RecommendedChatsHolder(chats))

    @Test
    fun rowsShowClickAndJoin() {
        // "c2" has no name, so its row must fall back to the default title "Channel".
        adapter.setChatDataList(arrayOf(ChatData("c1", name = "News", description = "daily"), ChatData("c2")))
        val parent = FrameLayout(activity)
        val first = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0))
        val second = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1))
        adapter.onBindViewHolder(first, 0)
        adapter.onBindViewHolder(second, 1)
        assertEquals(2, adapter.itemCount)
        assertEquals("News", first.itemView.findViewById<TextView>(ChatSearchIds.channelTitle)!!.text.toString())
        assertEquals("Channel", second.itemView.findViewById<TextView>(ChatSearchIds.channelTitle)!!.text.toString())
        // Only the row at position 0 gets the first-item tag.
        assertEquals(true, first.itemView.getTag(ChatSearchIds.firstItemTag))
        assertNull(second.itemView.getTag(ChatSearchIds.firstItemTag))

        // A row click opens "c1" from chatlist_discovery_channel and logs one event with the chat
        // id and "r7".
        first.itemView.performClick()
        assertEquals(listOf<ChatRequest>(ExistingChatRequest("c1")), opened.map { it.chatRequest })
        assertEquals("chatlist_discovery_channel", opened.single().source)
        assertEquals(listOf("discovery channel clicked {chatId=c1, reqId=r7}"), events)

        // Join hands "c2"'s request to the callback, and the holder keeps the chat data it was
        // bound with.
        second.itemView.findViewById<android.view.View>(ChatSearchIds.joinButton)!!.performClick()
        assertEquals(listOf<ChatRequest>(ExistingChatRequest("c2")), joined)
        assertEquals("c2", second.chatData?.chatId)
    }
}

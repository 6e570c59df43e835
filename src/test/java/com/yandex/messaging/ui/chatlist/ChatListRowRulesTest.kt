/*
 * Binds a BaseChatItemViewHolder and reads what its ItemViewHelper shows. A cached title set
 * before binding replaces the item's own title. The chat with the current user, "u1_u1", gets the
 * own-chat icon. An online update published after binding reaches both the row and the cache once
 * the main looper is idled. Rebinding the same holder to another chat changes the icon, and a
 * click opens that chat through the router proxy.
 */
package com.yandex.messaging.ui.chatlist

import android.app.Activity
import android.os.Looper
import android.view.View
import com.yandex.messaging.ExistingChatRequest
import com.yandex.messaging.chat.GetOnlineStatusByChatRequestUseCase
import com.yandex.messaging.domain.personal.mentions.GetPersonalMentionsUseCase
import com.yandex.messaging.domain.statuses.GetDisplayUserStatusUseCase
import com.yandex.messaging.internal.GetLastMessagePreviewUseCase
import com.yandex.messaging.internal.auth.RegistrationController
import com.yandex.messaging.internal.team.gaps.CalcCurrentUserWorkflowUseCase
import com.yandex.messaging.metrica.Source
import com.yandex.messaging.ui.timeline.ChatOpenArguments
import com.yandex.messaging.ui.timeline.Screen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ChangeRoleMenuIds
import unnamed.ChatListArguments
import unnamed.ChatListItem
import unnamed.ExperimentConfig
import unnamed.Features
import unnamed.HasMeetingInChatUseCase
import unnamed.MarkdownSpan
import unnamed.ObserveChats
import unnamed.OnlineStatus
import unnamed.Router
import unnamed.ScopeProvider
import unnamed.StatusesFeatureToggle

/** A chat list row: the cached title wins over the item's, one's own chat gets its icon, live online state reaches the row and the cache, a click opens the chat. */
@RunWith(RobolectricTestRunner::class)
class ChatListRowRulesTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val opened = mutableListOf<ChatOpenArguments>()
    /**
     * Records chats opened by either navigate (with a Screen) or openChat.
     */
    private val router = java.lang.reflect.Proxy.newProxyInstance(Router::class.java.classLoader, arrayOf(Router::class.java)) { _, m, args ->
        when (m.name) {
            "navigate" -> opened += (args[0] as Screen).toChatOpenArguments()
            "openChat" -> opened += args[0] as ChatOpenArguments
        }
        null
    } as Router
    /**
     * Shared between the row and the test, holding per-chat title and online state.
     */
    private val cache = CacheEntry()
    private val online = GetOnlineStatusByChatRequestUseCase()
    /**
     * With "u1" current, "u1_u1" is the user's own chat.
     */
    private val registration = RegistrationController().apply { currentUser = "u1" }

    @Test
    fun bindShowsCachedThenLiveStateAndClickOpens() {
        // Only isCompactLayout is overridden, choosing the full layout.
        val row = object : BaseChatItemViewHolder(View(activity), router, { null }, ItemViewHelper.Factory { v, c -> ItemViewHelper(v, c) },
            cache, ScopeProvider(), CalcCurrentUserWorkflowUseCase(), ExperimentConfig(), ObserveChats(), online, HasMeetingInChatUseCase(),
            GetPersonalMentionsUseCase(), Features(chatMenuEnabled = false), registration, GetLastMessagePreviewUseCase(), MarkdownSpan(),
            GetDisplayUserStatusUseCase(), { StatusesFeatureToggle(false) }, ChatListArguments(Source.Timeline)) {
            override fun isCompactLayout() = false
        }
        val own = ExistingChatRequest("u1_u1")
        // Set before bind, so the row shows "Saved" instead of the item's "Me".
        cache.getState("u1_u1").setTitle("Saved")
        row.bind(ChatListItem(own, "Me"))
        assertEquals("Saved", row.itemViewHelper.shown["title"])
        assertEquals(ChangeRoleMenuIds.ownChatIcon, row.itemViewHelper.shown["chatIcon"])

        // After idling, the row shows online and the cache for "u1_u1" also reports online.
        online.update(own, OnlineStatus(true, 0))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, row.itemViewHelper.shown["online"])
        assertEquals(true, cache.getState("u1_u1").isOnline())

        // The same holder rebound to "c2" shows the ordinary chat icon.
        row.bind(ChatListItem(ExistingChatRequest("c2"), "Team"))
        assertEquals(ChangeRoleMenuIds.chatIcon, row.itemViewHelper.shown["chatIcon"])
        // The click must open "c2" with source ChatList, even though the row was built with
        // Source.Timeline.
        row.itemView.performClick()
        assertEquals(listOf("c2 ChatList"), opened.map { "${it.chatRequest.chatId} ${it.source}" })
    }
}

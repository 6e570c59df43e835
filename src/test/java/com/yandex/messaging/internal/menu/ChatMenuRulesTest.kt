/*
 * Tests ChatHolderDialogMenuViewController with in-memory doubles. Chat info and names are pushed
 * into use cases, the controller fills a ChatMenuView double with a title and entries, and Actions
 * records what gets performed. Entries are compared as localized titles, with "!" in front of
 * destructive ones. The last test drives GetPinnedChatsUseCase on its own, merging pinned ids from
 * the cache with server values that arrive once a user scope is attached through UserScopeBridge.
 */
package com.yandex.messaging.internal.menu

import android.app.Activity
import android.os.Looper
import com.yandex.alicekit.core.experiments.ExperimentFlag
import com.yandex.messaging.domain.chat.IsOrganizationUpdateAvailableUseCase
import com.yandex.messaging.domain.chat.UpdateOrganizationUseCase
import com.yandex.messaging.domain.personal.GetPersonalOrganizationsUseCase
import com.yandex.messaging.domain.statuses.GetDisplayUserStatusUseCase
import com.yandex.messaging.internal.ChatInfo
import com.yandex.messaging.internal.GetChatInfoUseCase
import com.yandex.messaging.internal.GetChatNameUseCase
import com.yandex.messaging.internal.actions.Actions
import com.yandex.messaging.internal.authorized.AuthorizedDependencies
import com.yandex.messaging.internal.authorized.UserScopeBridge
import com.yandex.messaging.internal.avatar.AvatarCreator
import com.yandex.messaging.internal.entities.ChatFlags
import com.yandex.messaging.internal.storage.MessengerCacheStorage
import com.yandex.messaging.internal.view.chat.GetPinnedChatsUseCase
import com.yandex.messaging.telemost.TelemostController
import com.yandex.messaging.telemost.domain.OngoingMeetingInteractor
import com.yandex.messaging.ui.settings.PersonalOrganizationsAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.AnalyticsReporter
import unnamed.CallHelper
import unnamed.CallStarter
import unnamed.ChatMenuView
import unnamed.ChatName
import unnamed.ChatRights
import unnamed.DispatcherProvider
import unnamed.ExperimentConfig
import unnamed.HostAnalytics
import unnamed.MenuConfig
import unnamed.PinnedChats
import unnamed.Router
import unnamed.SdkLogger

/** The chat list's long-press menu: its entries from one snapshot of the chat, and the pinned chats it reads. */
@RunWith(RobolectricTestRunner::class)
class ChatMenuRulesTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * A dynamic proxy whose every Router method returns null and does nothing.
     */
    private val noRouter = java.lang.reflect.Proxy.newProxyInstance(Router::class.java.classLoader, arrayOf(Router::class.java)) { _, _, _ -> null } as Router
    private val cache = MessengerCacheStorage()
    private val bridge = UserScopeBridge()
    private val pinned = GetPinnedChatsUseCase(DispatcherProvider(), cache, bridge)
    private val chatInfos = GetChatInfoUseCase()
    private val names = GetChatNameUseCase()
    private val actions = Actions()
    private val view = ChatMenuView()

    /**
     * isEnabled ignores which flag it is asked about, so readState switches every experiment flag
     * at once.
     */
    private fun controller(readState: Boolean = false) = ChatHolderDialogMenuViewController(activity, actions, view, noRouter,
        MenuConfig(), CallHelper(), PersonalOrganizationsAdapter(), chatInfos, names, pinned, IsOrganizationUpdateAvailableUseCase(),
        UpdateOrganizationUseCase(), GetPersonalOrganizationsUseCase(), AvatarCreator(), OngoingMeetingInteractor(),
        TelemostController.MeetingsInteractor(), ChatMenuTracker(AnalyticsReporter(activity, HostAnalytics(object : SdkLogger {}))),
        GetDisplayUserStatusUseCase(), CallStarter({ _, _ -> }, OngoingMeetingInteractor(), noRouter),
        object : ExperimentConfig() { override fun isEnabled(flag: ExperimentFlag<Boolean>) = readState })

    /**
     * Private chats get the addressee "u2" and other kinds get null; flags, rights, mute and
     * unseen count vary, and the other arguments are fixed.
     */
    private fun chat(chatId: String, flags: Long = ChatFlags.GROUP, rights: Int = ChatRights.LEAVE, mute: Boolean = false, unseen: Int = 0) =
        ChatInfo(1, chatId, null, unseen, if (flags and ChatFlags.PRIVATE != 0L) "u2" else null, null, null, flags, rights, mute, false,
            true, false, false, 2, false, false, false, null, false, null, null, 0, 0, 3, 40)

    /**
     * Polls up to ms milliseconds, idling the main looper between 10 ms sleeps; on timeout it
     * returns quietly and the next assertion reports the failure.
     */
    private fun waitFor(ms: Long = 5000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + ms
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * Resets the view so its title is null, then waits for a title, which marks the controller as
     * having filled the menu for this chat.
     */
    private fun menu(info: ChatInfo, readState: Boolean = false): List<String> {
        chatInfos.update(info.chatRequest, info)
        names.update(info.chatRequest, ChatName("Chat ${info.chatId}"))
        view.reset()
        controller(readState).showChatMenu(info.chatRequest, "chat list")
        waitFor { view.title != null }
        assertEquals("Chat ${info.chatId}", view.title)
        return view.items.map { (if (it.destructive) "!" else "") + activity.getString(it.title) }
    }

    @Test
    fun entriesFollowTheChatsSnapshot() {
        // Only "0/0/8" is pinned, so "0/0/7" is offered "Pin chat".
        cache.pinnedChats += "0/0/8"
        assertEquals(listOf("Pin chat", "Mute", "Leave chat"), menu(chat("0/0/7")))
        cache.pinnedChats += "1/0/5"
        // Pinned and muted, the "1/"-prefixed id gets channel wording: "Unpin channel", "Unmute",
        // "Leave channel".
        assertEquals(listOf("Unpin channel", "Unmute", "Leave channel"), menu(chat("1/0/5", mute = true)))
        // Hidden and read-only chats: neither pin nor mute, and no leaving a read-only one.
        assertEquals(listOf("Leave chat"), menu(chat("0/0/6", ChatFlags.HIDDEN)))
        assertEquals(listOf("Pin chat"), menu(chat("0/0/6", ChatFlags.READ_ONLY)))
        // Without the LEAVE right, no leave entry is shown.
        assertEquals(listOf("Pin chat", "Mute"), menu(chat("0/0/6", rights = 0)))
    }

    @Test
    fun aPrivateChatOffersReadStateContactAndAConfirmedClear() {
        cache.pinnedChats += "0/0/8"
        // A private chat without rights offers contact info and a destructive history clear.
        assertEquals(listOf("Pin chat", "Mute", "Contact info", "!Clear history"), menu(chat("0/0/9", ChatFlags.PRIVATE, rights = 0)))
        // With the experiment on, 2 unseen messages give "Mark as read" and none gives "Mark as
        // unread".
        assertEquals(listOf("Pin chat", "Mark as read", "Mute", "Contact info", "!Clear history"),
            menu(chat("0/0/9", ChatFlags.PRIVATE, rights = 0, unseen = 2), readState = true))
        assertEquals(listOf("Pin chat", "Mark as unread", "Mute", "Contact info", "!Clear history"),
            menu(chat("0/0/9", ChatFlags.PRIVATE, rights = 0), readState = true))
        // Clicking the clear entry performs nothing yet; it stages a confirmation with the
        // expected string, and only invoking that confirmation runs clearHistory.
        view.items.last().onClick()
        assertEquals(emptyList<Any>(), actions.performed)
        assertEquals(activity.getString(unnamed.ChangeRoleMenuIds.clearHistoryConfirmation), activity.getString(view.confirmation!!.first))
        view.confirmation!!.second()
        assertEquals(listOf("clearHistory"), actions.performed.map { it.first })
    }

    @Test
    fun pinnedChatsMergeTheCacheWithTheServerWithoutRepeats() {
        // Collection runs on Dispatchers.Main, so emissions only land while waitFor idles the main
        // looper.
        fun collect() = mutableListOf<List<String>>().also { seen ->
            pinned.execute(Unit).onEach { seen += it.pinnedChatIds() }.launchIn(CoroutineScope(Dispatchers.Main))
        }
        val none = collect()
        // With nothing pinned and no user scope, none emits nothing within 500 ms.
        waitFor(500) { none.isNotEmpty() }
        assertEquals(emptyList<Any>(), none)
        cache.pinnedChats += "0/0/1"
        val seen = collect()
        waitFor { seen.isNotEmpty() }
        val user = AuthorizedDependencies()
        bridge.attach(user)
        // The server list equals what seen already emitted from the cache, so seen gets no repeat,
        // while none, silent so far, receives it.
        user.pinnedChatsProvider().fromServer.value = PinnedChats(listOf("0/0/1"))
        waitFor { none.isNotEmpty() }
        assertEquals(listOf(listOf("0/0/1")), seen)
        // Adding "0/0/2" on the server gives one new emission to each collector.
        user.pinnedChatsProvider().fromServer.value = PinnedChats(listOf("0/0/1", "0/0/2"))
        waitFor { seen.size == 2 }
        assertEquals(listOf(listOf("0/0/1"), listOf("0/0/1", "0/0/2")), seen)
        assertEquals(listOf(listOf("0/0/1"), listOf("0/0/1", "0/0/2")), none)
    }
}

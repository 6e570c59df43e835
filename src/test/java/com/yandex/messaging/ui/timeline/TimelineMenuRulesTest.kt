/*
 * Robolectric tests build the chat screen's menu controller around mostly inert collaborators.
 * These are a view controller from the factory with fourteen null providers, a router whose every
 * call returns null, and an experiment config with every flag on. The menu helper feeds a ChatInfo
 * to the controller, lets TimelineMenuBuilder fill a fresh popup menu, and returns the item titles
 * in order. Each assertion therefore pins both which items appear and their order.
 */
package com.yandex.messaging.ui.timeline

import android.app.Activity
import android.view.View
import android.widget.PopupMenu
import com.yandex.alicekit.core.experiments.ExperimentFlag
import com.yandex.messaging.ExistingChatRequest
import com.yandex.messaging.internal.ChatInfo
import com.yandex.messaging.internal.entities.ChatFlags
import com.yandex.messaging.telemost.domain.OngoingMeetingInteractor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.CallHelper
import unnamed.CallStarter
import unnamed.ChatRights
import unnamed.ExperimentConfig
import unnamed.IntentProvider
import unnamed.MessengerUriHandler
import unnamed.Router
import unnamed.TimelineFragmentViewControllerFactory
import unnamed.TimelineToolbarContentBrickFactory

/** The chat screen's menu: its strategy from the chat's info, and the items the builder adds for it. */
@RunWith(RobolectricTestRunner::class)
class TimelineMenuRulesTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * The screen's request targets chat 0/0/9, the same id used for the private chats below.
     */
    private val request = ExistingChatRequest("0/0/9")
    private val toolbar = TimelineToolbarUi(activity)
    /**
     * Wraps a ready value in a javax.inject.Provider for the factory parameters.
     */
    private fun <T> given(value: T) = javax.inject.Provider { value }
    /**
     * The spread fills fourteen provider slots with null; get() builds the view controller, which
     * is then cast to its concrete type.
     */
    private val viewController = TimelineFragmentViewControllerFactory.create(given(activity), given(request),
        given(TimelineFragmentUi(activity, toolbar)), *arrayOfNulls<Any>(14),
        TimelineToolbarContentBrickFactory.create(given(activity), given(request)), given(toolbar)).get() as TimelineFragmentViewController
    /**
     * A dynamic proxy whose handler returns null for every method call.
     */
    private val noRouter = java.lang.reflect.Proxy.newProxyInstance(Router::class.java.classLoader, arrayOf(Router::class.java)) { _, _, _ -> null } as Router
    /**
     * Reports every boolean experiment flag as enabled.
     */
    private val shareOn = object : ExperimentConfig() {
        override fun isEnabled(flag: ExperimentFlag<Boolean>) = true
    }
    /**
     * The view controller is passed as a lambda returning the one built above, and the deep-link
     * opener declines every URI.
     */
    private val controller = TimelineMenuController(activity, CallHelper(), TimelineUserActions(), { viewController },
        MessengerUriHandler(object : unnamed.DeepLinkOpener { override fun open(uri: android.net.Uri, returnIntent: android.content.Intent?) = false }),
        IntentProvider.EmptyIntentProvider, ChatReporter(), CallStarter({ _, _ -> }, OngoingMeetingInteractor(), noRouter), shareOn)

    /**
     * Builds a ChatInfo from positional arguments. Only the id, flags, rights, membership and the
     * thread field vary; the thread field is 5L for a thread and null otherwise.
     */
    private fun chat(chatId: String, flags: Long = 0, rights: Int = ChatRights.WRITE, member: Boolean = true, thread: Boolean = false) =
        ChatInfo(1, chatId, null, 0, "u1", null, null, flags, rights, false, false, member, false, false, 2,
            false, false, false, null, false, null, if (thread) 5L else null, 0, 0, 1, 1)

    /**
     * Titles are read in menu order from a new PopupMenu on each call.
     */
    private fun menu(info: ChatInfo?): List<String> {
        controller.setChatInfo(info)
        val menu = PopupMenu(activity, View(activity)).menu
        with(TimelineMenuBuilder(activity, controller)) { menu.buildMenu() }
        return (0 until menu.size()).map { menu.getItem(it).title.toString() }
    }

    @Test
    fun noChatGivesNoMenuAndAThreadGetsTheThreadMenu() {
        // Without chat info the builder adds no items.
        assertEquals(emptyList<String>(), menu(null))
        // Rights are bit flags, so WRITE or PIN grants both.
        val pinner = ChatRights.WRITE or ChatRights.PIN
        // A private thread with pin rights gets Report, Block and Delete. The same thread without
        // the private flag loses Block. A non-member with only write rights keeps just Report.
        assertEquals(listOf("Report", "Block", "Delete"), menu(chat("0/0/9", ChatFlags.PRIVATE, pinner, thread = true)))
        assertEquals(listOf("Report", "Delete"), menu(chat("0/0/7", 0, pinner, thread = true)))
        assertEquals(listOf("Report"), menu(chat("0/0/7", 0, ChatRights.WRITE, member = false, thread = true)))
    }

    @Test
    fun aChannelAndAPrivateChatGetTheirOwnItems() {
        // A chat with id 1/0/5 and no flags gets the channel items. A private chat with the
        // request's id gets Share contact, Chat info and Invite instead.
        assertEquals(listOf("Report channel", "Share channel", "Chat settings", "Turn off notifications", "Channel info"),
            menu(chat("1/0/5")))
        assertEquals(listOf("Report", "Share contact", "Chat settings", "Turn off notifications", "Chat info", "Invite"),
            menu(chat("0/0/9", ChatFlags.PRIVATE)))
    }
}

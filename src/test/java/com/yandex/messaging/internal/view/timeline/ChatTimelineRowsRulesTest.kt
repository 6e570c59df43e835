/*
 * Checks how the chat timeline adapter lays out rows from a message cursor. No rows show until the
 * chat info is set. The cursor's suggest buttons become one buttons row ahead of the messages,
 * shifting every message position by one. Message rows are built by the message row adapter; the
 * thread row adapter must never be called. A bound row gets its chat id and whether a reply is
 * allowed from the chat info set at bind time, so a row has to be bound again after the chat
 * changes.
 */
package com.yandex.messaging.internal.view.timeline

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.yandex.images.ImageManager
import com.yandex.messaging.ExistingChatRequest
import com.yandex.messaging.core.net.entities.directives.Button
import com.yandex.messaging.internal.ChatInfo
import com.yandex.messaging.internal.ServerMessageRef
import com.yandex.messaging.internal.auth.AuthorizationObservable
import com.yandex.messaging.internal.backendconfig.BackendConfigBridge
import com.yandex.messaging.internal.storage.TimelineChanges
import com.yandex.messaging.internal.view.timeline.suggest.ButtonsAdapter
import com.yandex.messaging.internal.view.timeline.suggest.ButtonsViewHolder
import com.yandex.messaging.MessengerEnvironment
import com.yandex.messaging.telemost.TelemostController
import kotlinx.coroutines.MainScope
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.CallHelper
import unnamed.ChatRestrictionChecker
import unnamed.ChatTimelineViewHolderDependencies
import unnamed.DisplayUserObservable
import unnamed.ExperimentConfig
import unnamed.MessageCursor
import unnamed.MessageSelectionModel
import unnamed.MessagesPlaceholderLoader
import unnamed.SuggestButton

@RunWith(RobolectricTestRunner::class)
class ChatTimelineRowsRulesTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val dependencies = ViewHolderDependencies(
        activity, AuthorizationObservable(), DisplayUserObservable(), ExperimentConfig(), { ImageManager() }, MainScope(), null
    )
    /**
     * Message rows are plain holders over an empty view, which is enough to read their bound
     * state.
     */
    private val messages = TimelineCursorAdapter { _, _ -> object : TimelineViewHolder(View(activity), dependencies) {} }
    private val buttons = ButtonsAdapter {}
    /**
     * The thread row factory fails at once if any thread row is requested.
     */
    private val adapter = ChatTimelineAdapter(
        MessagesPlaceholderLoader(), { ButtonsViewHolder(dependencies) }, TimelineCursorAdapter { _, _ -> error("no thread rows") },
        messages, buttons, { MessageSelectionModel() }, ExistingChatRequest("0/0/c"),
        ChatRestrictionChecker(BackendConfigBridge(), ExperimentConfig(), MessengerEnvironment.PRODUCTION), CallHelper(),
        TelemostController.MeetingsInteractor(), ChatTimelineViewHolderDependencies()
    )

    /**
     * Every field is fixed except the rights and the blocked flag, which decide whether a reply is
     * allowed.
     */
    private fun chat(rights: Int, blocked: Boolean) = ChatInfo(
        chatInternalId = 1, chatId = "0/0/c", url = null, unseenCount = 0, addresseeId = null, averageResponseTime = null,
        firstUnseenPosition = null, flags = 0, rights = rights, mute = false, muteMentions = false, isMember = true,
        blocked = blocked, isSubscriber = false, participantsCount = 2, canCall = false, isAdmin = false,
        isPhoneRequiredForWrite = false, currentProfileId = null, isTransient = false, parentInternalId = null,
        parentMessageTimestamp = null, minMessageTimestamp = 0, lastSeqNo = 3, lastMessageTimestamp = 30,
    )

    /**
     * Three messages at timestamps 10, 20 and 30, with one suggest button per title, each using
     * the title for its text.
     */
    private fun timeline(vararg buttonTitles: String) = MessageCursor(
        "0/0/c",
        rows = listOf(10L, 20L, 30L).map { MessageCursor("0/0/c", ServerMessageRef("0/0/c", it)) },
        suggestButtons = buttonTitles.mapIndexed { i, t -> SuggestButton(i, Button(t), t, t, null, null) },
    )

    @Test
    fun rowsFollowTheCursorWithTheButtonsRowFirstOnceTheChatIsKnown() {
        // The cursor is applied, but without chat info the adapter shows no rows.
        adapter.applyContentChanges(timeline(), TimelineChanges(), null)
        assertEquals(0, adapter.getItemCount())

        // Once the chat info is set the three messages appear at positions 0 to 2, with their
        // timestamps as item ids.
        adapter.setChatInfo(chat(rights = 1, blocked = false))
        assertEquals(listOf(10L, 20L, 30L), (0..2).map { adapter.getItemId(it) })

        // Two buttons give 1 buttons row plus 3 messages, 4 rows in all.
        adapter.applyContentChanges(timeline("Yes", "No"), TimelineChanges(), null)
        assertEquals(4, adapter.getItemCount())
        assertEquals(ButtonsViewHolder.layoutResId, adapter.getItemViewType(0))
        assertEquals(listOf(10L, 20L, 30L), (1..3).map { adapter.getItemId(it) })
        assertFalse(adapter.isSelectable(0))
        assertTrue(adapter.isSelectable(1))
        // Cursor position 1 (timestamp 20) sits at adapter position 2 because the buttons row
        // comes first.
        assertEquals(2, adapter.toAdapterPosition(1))
        assertTrue(adapter.onCreateViewHolder(FrameLayout(activity), ButtonsViewHolder.layoutResId) is ButtonsViewHolder)

        val row = adapter.onCreateViewHolder(FrameLayout(activity), adapter.getItemViewType(2))
        // Position 2 is the message with timestamp 20, in a chat with rights 1 that is not
        // blocked, so it can be replied to.
        adapter.onBindViewHolder(row, 2)
        assertEquals("0/0/c", row.getChatId())
        assertTrue(row.itemState!!.canReply)

        // Blocking the chat, or clearing its rights, stops replies, but the row shows this only
        // after it is bound again.
        adapter.setChatInfo(chat(rights = 1, blocked = true))
        adapter.onBindViewHolder(row, 2)
        assertFalse(row.itemState!!.canReply)
        adapter.setChatInfo(chat(rights = 0, blocked = false))
        adapter.onBindViewHolder(row, 2)
        assertFalse(row.itemState!!.canReply)
    }
}

/*
 * Drives the message editor against an in-memory backend, a draft store and the editor's send
 * button. Opening binds a server message, and once the main looper runs the original text appears
 * and the button can submit. A send counts down, writes the trimmed text to the backend, clears
 * the draft and closes the editor through its cancel callback. Text that is unchanged closes at
 * once, and a send that fails leaves the editor open with the typed text.
 */
package com.yandex.messaging.internal.view.input.edit

import android.app.Activity
import android.view.View
import android.widget.EditText
import com.yandex.bricks.BrickSlotView
import com.yandex.images.ImageManager
import com.yandex.messaging.ExistingChatRequest
import com.yandex.messaging.R
import com.yandex.messaging.domain.statuses.GetDisplayUserStatusUseCase
import com.yandex.messaging.internal.GetMentionSuggestUseCase
import com.yandex.messaging.internal.ServerMessageRef
import com.yandex.messaging.internal.SpannableMessageObservable
import com.yandex.messaging.internal.team.gaps.CalcCurrentUserWorkflowUseCase
import com.yandex.messaging.internal.view.chat.ChatInputHeightState
import com.yandex.messaging.internal.view.chat.input.MentionSuggestBrick
import com.yandex.messaging.internal.view.input.emojipanel.EmojiPanel
import com.yandex.messaging.internal.view.input.mesix.Mesix
import unnamed.SdkLogger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.AaeFeature
import unnamed.AnalyticsReporter
import unnamed.BoolFeature
import unnamed.ClipboardAttachesSender
import unnamed.CustomSelectionActionModeCallback
import unnamed.DisplayUserObservable
import unnamed.DraftController
import unnamed.ExperimentConfig
import unnamed.HostAnalytics
import unnamed.InputSpanCreator
import unnamed.MarkdownSpan
import unnamed.MentionSuggestReporter
import unnamed.RichTextParser
import unnamed.ViewShownLogger

/** A message edited in the chat's input: the original loads, the typed text is sent and kept, the editor closes. */
@RunWith(RobolectricTestRunner::class)
class EditMessageTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val chat = ExistingChatRequest("0/0/team")
    /**
     * The backend's messages map holds each message's text by reference: the tests seed it, read
     * it back and remove from it.
     */
    private val backend = EditMessageApiCalls()
    private val drafts = DraftController()
    /**
     * The mention suggester has no members here.
     */
    private val mentions = MentionSuggestBrick(
        activity, chat, CalcCurrentUserWorkflowUseCase(), GetMentionSuggestUseCase(), GetDisplayUserStatusUseCase(),
        { AaeFeature() }, DisplayUserObservable(), MentionSuggestReporter()
    )
    /**
     * Analytics events go to a logger that drops them.
     */
    private val analytics = AnalyticsReporter(activity, HostAnalytics(object : SdkLogger {
        override fun onEvent(event: String, params: Map<String, Any>?) {}
    }))
    private val brick = EditMessageBrick(
        activity, ChatInputHeightState(), OriginalMessageLoader(backend), backend, MarkdownSpan(),
        SpannableMessageObservable(), InputSpanCreator(), activity.getSharedPreferences("edit", 0),
        { EmojiPanel(View(activity)) }, ViewShownLogger(), drafts, ImageManager(), mentions, analytics,
        RichTextParser(), ExperimentConfig(), { BoolFeature() }, ClipboardAttachesSender(),
        CustomSelectionActionModeCallback()
    )
    private val view = brick.getContentView()
    private val input = view.findViewById<EditText>(R.id.edit_input)!!
    private val mesix = view.findViewById<Mesix>(R.id.chat_mesix)!!
    /**
     * Counts calls to the editor's cancel callback, that is, how often it closed.
     */
    private var closed = 0
    /**
     * The message's timestamp is 10, the value the draft checks below compare against.
     */
    private val ref = ServerMessageRef("0/0/team", 10L)

    /**
     * Every open reseeds the original text, so the backend holds "helo" again even after a send or
     * a removal.
     */
    private fun open() {
        backend.messages[ref] = "helo"
        // The brick is put on screen only once; a second open reuses the slot that is already
        // active.
        if (!brick.isActive()) activity.setContentView(BrickSlotView(activity).also { it.insertBrick(brick) })
        brick.cancelCallback = { closed++ }
        brick.bindMessage(ref)
        // Loading the original runs on the main looper, so right after binding the button is idle
        // and the input is empty.
        assertSame(Mesix.State.Idle, mesix.state)
        ShadowLooper.idleMainLooper()
        assertEquals("helo", input.text.toString())
        assertSame(Mesix.State.Submit, mesix.state)
    }

    @Test
    fun theTypedEditIsSentAndKeptAndTheEditorCloses() {
        open()
        assertEquals("helo", drafts.loadDraft()?.text)
        // The trailing space is trimmed before comparing and sending.
        input.setText("hello ")
        mesix.performClick()
        // The click only starts the countdown; the send happens once the looper runs.
        assertSame(Mesix.State.Countdown, mesix.state)
        ShadowLooper.idleMainLooper()
        assertEquals("hello", backend.messages[ref])
        assertEquals(1, closed)
        // A successful send removes the draft.
        assertNull(drafts.loadDraft())
    }

    @Test
    fun aDraftLeftFromAnotherMessageIsNotShown() {
        // A draft saved for the message with timestamp 5.
        drafts.saveDraft(EditMessageDraft().apply { messageTimestamp = 5L; text = "other" })
        open()
        // Opening the message with timestamp 10 replaces the other draft with its own.
        assertEquals(10L, drafts.loadDraft()!!.messageTimestamp)
    }

    @Test
    fun anUnchangedEditSendsNothingAndAFailedOneCanBeSentAgain() {
        open()
        // Trimmed, "helo " equals the original, so there is nothing to send.
        input.setText("helo ")
        mesix.performClick()
        // The editor closes without the looper running, and the backend keeps the original.
        assertEquals(1, closed)
        assertEquals("helo", backend.messages[ref])

        // The second open reuses the slot and sets the cancel callback again; the close count is
        // still 1.
        open()
        input.setText("hi")
        // Once the message is gone from the backend, the edit does not go through.
        backend.messages.remove(ref)
        mesix.performClick()
        ShadowLooper.idleMainLooper()
        // After the failure the button is back to submit, the editor stays open and the typed text
        // is still there, so it can be sent again.
        assertSame(Mesix.State.Submit, mesix.state)
        assertEquals(1, closed)
        assertEquals("hi", input.text.toString())
    }
}

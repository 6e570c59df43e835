/*
 * Checks how the mention suggester reacts to the text in the chat input. A member query after an
 * "@" fills the suggestion list, and the sheet expands for a short list and collapses for a longer
 * one. Choosing a row swaps the query for the member's id and hides the sheet. A stray "@", a
 * space after the query or an empty query gives no suggestions. Each step sets the input text and
 * then drains the main looper, because the brick's view updates only after that.
 */
package com.yandex.messaging.internal.view.chat.input

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.messaging.ExistingChatRequest
import com.yandex.messaging.domain.statuses.GetDisplayUserStatusUseCase
import com.yandex.messaging.internal.GetMentionSuggestUseCase
import com.yandex.messaging.internal.team.gaps.CalcCurrentUserWorkflowUseCase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import unnamed.AaeFeature
import unnamed.ChatSearchIds
import unnamed.DisplayUserObservable
import unnamed.MentionSuggestAdapter
import unnamed.MentionSuggestReporter

@RunWith(RobolectricTestRunner::class)
class MentionSuggestRulesTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val chat = ExistingChatRequest("0/0/team")
    private val suggest = GetMentionSuggestUseCase().apply {
        // Six members: "mar" is a prefix of two names, "m" of five (all but Oleg), and "ma" of
        // three.
        setMembers(chat, mapOf("u1" to "Maria", "u2" to "Mark", "u3" to "Oleg", "u4" to "Max", "u5" to "Mia", "u6" to "Mo"))
    }
    private val brick = MentionSuggestBrick(
        activity, chat, CalcCurrentUserWorkflowUseCase(), suggest, GetDisplayUserStatusUseCase(),
        { AaeFeature() }, DisplayUserObservable(), MentionSuggestReporter()
    )
    /**
     * The brick only hears typing through this controller, so it is registered as the brick is
     * built.
     */
    private val input = InputTextController().also { brick.setInputTextController(it) }
    private val list = brick.getContentView().findViewById<RecyclerView>(ChatSearchIds.mentions_suggest_list)!!
    private val adapter = list.adapter as MentionSuggestAdapter
    /**
     * The list's sheet behaviour, read to see whether the suggestions are hidden, collapsed or
     * expanded.
     */
    private val sheet = BottomSheetBehavior.from(list)

    /**
     * The brick reacts on the main looper, so every assertion after this sees the updated list and
     * sheet.
     */
    private fun type(text: String) {
        input.setText(text)
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun theQueryAfterAnAtSignSuggestsMembersAndTheChoiceReplacesIt() {
        // Only this test puts the brick's view on screen, so that its visibility can be checked.
        activity.setContentView(FrameLayout(activity).apply { addView(brick.getContentView()) })
        // "mar" matches Maria and Mark, two rows, and the sheet is fully expanded.
        type("hi @mar")
        assertEquals(listOf("u1", "u2"), adapter.userIds)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.state)
        assertEquals(View.VISIBLE, brick.getContentView().visibility)

        // "m" matches five members in member order, so the sheet collapses instead.
        type("hi @m")
        assertEquals(listOf("u1", "u2", "u4", "u5", "u6"), adapter.userIds)
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, sheet.state)
        // With five rows the list is scrolled to index 4, its last row.
        assertEquals(4, (list.layoutManager as LinearLayoutManager).scrollPosition)

        // Row position 1 in the five-member list is u2 (Mark).
        val row = adapter.onCreateViewHolder(list, 0).also { adapter.onBindViewHolder(it, 1) }
        row.itemView.performClick()
        ShadowLooper.idleMainLooper()
        // "@m" becomes the chosen id with a trailing space, and the "hi " before it is kept.
        assertEquals("hi @u2 ", input.text)
        assertEquals(emptyList<String>(), adapter.userIds)
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet.state)
        assertEquals(View.GONE, brick.getContentView().visibility)
    }

    @Test
    fun noQueryWithoutAnAtSignAtAWordStartOrWithASpaceAfterIt() {
        // A query at the very start of the text counts as a word start: Maria, Mark and Max.
        type("@ma")
        assertEquals(listOf("u1", "u2", "u4"), adapter.userIds)
        // "mail@ma" has the "@" inside a word, "@ma x" has a space after the query, "hi @" has an
        // empty query and "@zz" matches no one.
        for (text in listOf("mail@ma", "@ma x", "hi @", "@zz")) {
            // The list is refilled first, so each case has to clear suggestions that are showing.
            type("@ma")
            type(text)
            assertEquals(text, emptyList<String>(), adapter.userIds)
            assertEquals(text, BottomSheetBehavior.STATE_HIDDEN, sheet.state)
        }
    }
}

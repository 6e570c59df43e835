/*
 * Checks the poll options adapter through the rows it creates and binds. In a single-choice poll a
 * tap votes at once through the vote callback. In a multi-choice poll a tap only toggles the
 * option and reports a change. Taps are ignored while a vote is in progress, on a row with no
 * position and once the poll is answered. An answered poll shows each option's share of the votes.
 */
package com.yandex.messaging.internal.view.timeline.poll.options

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.ChatSearchIds
import unnamed.PollOption

@RunWith(RobolectricTestRunner::class)
class PollOptionsRulesTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val votes = mutableListOf<Int>()
    private var changes = 0
    /**
     * Votes record the tapped index, and every toggle in a multi-choice poll bumps `changes`.
     */
    private val adapter = PollMessageOptionsAdapter(activity, { votes += it }, { changes++ })

    /**
     * One holder is created and bound per position, so each row's click knows its position.
     */
    private fun rows() = (0 until adapter.getItemCount()).map { position ->
        adapter.onCreateViewHolder(FrameLayout(activity), 0).also { adapter.bindViewHolder(it, position) }
    }

    /**
     * Two, one and zero votes: three in all.
     */
    private fun options() = listOf(PollOption("Tea", 2), PollOption("Coffee", 1, highlighted = true), PollOption("Water", 0))

    @Test
    fun aSingleChoiceTapVotesAtOnceAndAMultiChoiceTapOnlyTogglesTheOption() {
        // Tapping option 1 in a single-choice poll votes for it at once and checks it.
        adapter.updateItems(options(), singleChoice = true, answered = false, votes = 0)
        rows()[1].itemView.performClick()
        assertEquals(listOf(1), votes)
        assertEquals(listOf(1), adapter.checkedIndices)

        // The update clears the earlier check. Taps on 0, 2 and 0 toggle 0 on and off again,
        // leaving [2] and three changes, with no vote cast.
        adapter.updateItems(options(), singleChoice = false, answered = false, votes = 0)
        val rows = rows()
        rows[0].itemView.performClick()
        rows[2].itemView.performClick()
        rows[0].itemView.performClick()
        assertEquals(listOf(2), adapter.checkedIndices)
        assertEquals(3, changes)
        assertEquals(listOf(1), votes)

        // While voting, a tap neither toggles nor reports a change.
        adapter.isVoting = true
        rows[1].itemView.performClick()
        assertEquals(listOf(2), adapter.checkedIndices)
        assertEquals(3, changes)
    }

    @Test
    fun aTapOnARowWithNoPositionIsIgnored() {
        adapter.updateItems(options(), singleChoice = true, answered = false, votes = 0)
        // A holder that was never bound has no adapter position, so its tap is dropped.
        adapter.onCreateViewHolder(FrameLayout(activity), 0).itemView.performClick()
        assertEquals(emptyList<Int>(), votes)
    }

    @Test
    fun anAnsweredPollShowsEachOptionsShareAndTakesNoTaps() {
        // With 3 votes the shares are 2/3 → 67%, 1/3 → 33% and 0 → 0%, and the select control is
        // hidden.
        adapter.updateItems(options(), singleChoice = true, answered = true, votes = 3)
        val rows = rows()
        fun text(row: Int, id: Int) = rows[row].itemView.findViewById<TextView>(id)!!.text.toString()
        assertEquals(listOf("67%", "33%", "0%"), (0..2).map { text(it, ChatSearchIds.pollMessageVoteStatPercent) })
        assertEquals("2", text(0, ChatSearchIds.pollMessageVoteStatAmount))
        assertEquals(View.GONE, rows[0].itemView.findViewById<View>(ChatSearchIds.pollMessageSelectOption)!!.visibility)

        rows[2].itemView.performClick()
        assertEquals(emptyList<Int>(), votes)
        assertEquals(emptyList<Int>(), adapter.checkedIndices)
    }
}

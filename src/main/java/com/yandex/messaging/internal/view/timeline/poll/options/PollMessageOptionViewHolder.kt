/*
 * Renders one poll answer row in a RecyclerView and turns taps on the row into a toggle of its
 * check box. bind first derives a VoteState from the answered and voting flags and shows or hides
 * the check box, spinner and vote statistics for that state. It then fills in the text and the
 * progress and, once the poll is answered, the vote count and the rounded percent. The check box
 * also holds the row's checked state: bind writes it from the option, and the click listener flips
 * it and reports the position and the new value.
 */
package com.yandex.messaging.internal.view.timeline.poll.options

import android.view.View
import android.widget.CheckBox
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.yandex.messaging.extension.view.hide
import com.yandex.messaging.extension.view.show
import com.yandex.messaging.views.AnimatedProgressView
import kotlin.math.min
import kotlin.math.round
import unnamed.Assertions
import unnamed.AttrRes
import unnamed.ChangeRoleMenuIds
import unnamed.ChatSearchIds
import unnamed.ContextColors
import unnamed.PollOption

internal class PollMessageOptionViewHolder(
    itemView: View,
    onItemClickListener: (Int, Boolean) -> Unit // itemIndex, isChecked
) : RecyclerView.ViewHolder(itemView) {

    private val context = itemView.context
    private val resources = itemView.resources

    private val progressBar: ProgressBar = itemView.findViewById(ChatSearchIds.pollMessageVoteProgress)!!
    private val progressView: AnimatedProgressView = itemView.findViewById(ChatSearchIds.pollMessageVotePercent)!!
    private val optionText: TextView = itemView.findViewById(ChatSearchIds.pollAnswerOptionText)!!
    private val percentText: TextView = itemView.findViewById(ChatSearchIds.pollMessageVoteStatPercent)!!
    private val amountText: TextView = itemView.findViewById(ChatSearchIds.pollMessageVoteStatAmount)!!
    private val checkBox: CheckBox = itemView.findViewById(ChatSearchIds.pollMessageSelectOption)!!

    /**
     * Backed by the check box itself, so the holder keeps no separate flag; only bind and the
     * click listener write it.
     */
    var isChecked: Boolean
        get() = checkBox.isChecked
        private set(value) {
            checkBox.isChecked = value
        }

    fun bind(option: PollOption, allAnswersSelect: Boolean, multipleChoice: Boolean, isAnswered: Boolean, totalVotes: Int) {
        val voteState = VoteState.fromFlags(isAnswered, allAnswersSelect)

        applyState(voteState, option.selectedByMe, multipleChoice)

        setOptionText(option.text)

        // Stays 0 unless answered, so rows in other states get an empty bar. Otherwise it is the
        // ratio capped at 1, e.g. 2 of 3 votes gives 0.667.
        var votesFraction = 0F
        if (voteState == VoteState.IsAnswered) {
            // A non-positive total is reported only while assertions are enabled; the division
            // below still runs either way.
            if (!Assertions.isDisabled() && totalVotes <= 0) {
                Assertions.fail("Total votes count should be positive. Got: $totalVotes")
            }
            votesFraction = min(
                option.votes.toFloat() / totalVotes,
                1f
            )
        }

        updateProgress(option, voteState, votesFraction)

        if (voteState == VoteState.IsAnswered) {
            setAmount(option.votes)
            // round rounds to the nearest whole number with ties to even: 2 of 3 votes gives 66.67,
            // shown as 67, and 1 of 8 gives 12.5, shown as 12.
            setPercent(
                round((votesFraction * 100).toDouble()).toFloat()
                    .toInt() // Round percents
            )
        }

        // Set on every bind because holders are recycled; a reused row would otherwise keep the
        // check state of its previous option.
        isChecked = option.selectedByMe
    }

    private fun updateProgress(
        option: PollOption,
        voteState: VoteState,
        votesFraction: Float
    ) {
        // Colors are applied only when answered; in other states the progress is just reset to the
        // zero fraction.
        if (voteState == VoteState.IsAnswered) {
            val progressColor = if (option.highlighted) {
                AttrRes.pollHighlightedProgressColor
            } else {
                AttrRes.pollProgressColor
            }

            progressView.setProgressColor(
                AnimatedProgressView.ProgressColor.Solid(
                    ContextColors.getColor(
                        context,
                        progressColor
                    )
                )
            )
            progressView.setApvBackgroundColor(
                ContextColors.getColor(
                    context,
                    AttrRes.pollProgressBackgroundColor
                )
            )
        }

        progressView.setProgress(votesFraction, false)
    }

    private fun applyState(
        voteState: VoteState,
        selected: Boolean,
        multipleChoice: Boolean
    ) {

        when (voteState) {
            VoteState.IsAnswered -> {
                checkBox.hide()
                progressBar.hide()
                percentText.show()
                amountText.show()
            }
            // The check box stays disabled while voting, and the spinner shows only on a selected
            // row when multipleChoice is true.
            VoteState.Voting -> {
                checkBox.isEnabled = false

                if (multipleChoice) {
                    checkBox.hide()
                } else {
                    checkBox.show()
                }

                amountText.hide()
                percentText.hide()

                if (selected && multipleChoice) {
                    progressBar.show()
                } else {
                    progressBar.hide()
                }
            }
            VoteState.NotAnswered -> {
                // This is the only state in which the check box accepts input.
                checkBox.isEnabled = true

                if (multipleChoice) {
                    checkBox.hide()
                } else {
                    checkBox.show()
                }

                amountText.hide()
                percentText.hide()
                progressBar.hide()
            }
        }

    }

    private fun setOptionText(text: String) {
        optionText.text = text
    }

    private fun setPercent(percent: Int) {
        percentText.text = resources.getString(
            ChangeRoleMenuIds.pollVotePercentFormat,
            percent
        )
    }

    private fun setAmount(amount: Int) {
        amountText.text = amount.toString()
    }

    private enum class VoteState {
        NotAnswered, Voting, IsAnswered;

        companion object {

            /**
             * isAnswered takes precedence, so answered and voting together resolve to IsAnswered.
             */
            fun fromFlags(isAnswered: Boolean, isVoting: Boolean): VoteState = when {
                isAnswered -> IsAnswered
                isVoting -> Voting
                else -> NotAnswered
            }

        }
    }

    init {
        itemView.setOnClickListener {
            // The check box is flipped before the callback, unless it is disabled, and the listener
            // receives the new value along with the holder's current adapter position.
            val newChecked = !isChecked
            if (checkBox.isEnabled) {
                isChecked = newChecked
            }
            onItemClickListener(adapterPosition, newChecked)
        }
    }
}

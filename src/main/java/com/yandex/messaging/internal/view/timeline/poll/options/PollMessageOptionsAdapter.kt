/*
 * Holds the poll's options and the flags that decide how each row is drawn. Row taps become either
 * an immediate vote or a change to the multi-select state. Taps mutate each PollOption's
 * selectedByMe in place, and checkedIndices later reads that state back.
 */
package com.yandex.messaging.internal.view.timeline.poll.options

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import unnamed.ChatSearchLayout
import unnamed.PollOption

internal class PollMessageOptionsAdapter(
    context: Context,
    private val onVoteCallback: (Int) -> Unit, // Called by SingleChoice poll type
    private val onItemsStateChangedCallback: () -> Unit // Called by multi-select poll type
) : RecyclerView.Adapter<PollMessageOptionViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    val items = mutableListOf<PollOption>()

    /**
     * Each flag setter rebinds every current row so the holders redraw for the new state.
     */
    var isVoting = false
        set(value) {
            field = value

            notifyItemRangeChanged(
                0,
                items.size
            )
        }

    var isSingleChoice = false
        set(value) {
            field = value

            notifyItemRangeChanged(
                0,
                items.size
            )
        }

    var isAnswered = false
        set(value) {
            field = value

            notifyItemRangeChanged(
                0,
                items.size
            )
        }

    var totalVotes = 0
        set(value) {
            field = value

            notifyItemRangeChanged(
                0,
                items.size
            )
        }

    /**
     * Positions of the selected options in list order; e.g. options 0 and 2 selected gives [0, 2].
     */
    val checkedIndices: List<Int>
        get() = items.mapIndexed { index, option ->
            index to option
        }.filter { (_, option) ->
            option.selectedByMe
        }.map { (index, _) ->
            index
        }

    /**
     * The setters notify against the old list size before the swap; notifyDataSetChanged then
     * covers the new list.
     */
    fun updateItems(options: List<PollOption>, singleChoice: Boolean, answered: Boolean, votes: Int) {
        isSingleChoice = singleChoice
        isAnswered = answered
        totalVotes = votes

        items.clear()
        items.addAll(options)

        notifyDataSetChanged()
    }

    /**
     * Only the model changes; no notification is sent, so visible rows keep their check state
     * until rebound.
     */
    fun uncheckAll() {
        for (option in items) {
            option.selectedByMe = false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PollMessageOptionViewHolder = PollMessageOptionViewHolder(
        inflater.inflate(
            ChatSearchLayout.pollMessageOptionItem,
            parent,
            false
        ),
        { adapterPosition, isChecked ->
            if (isVoting || isAnswered) {
                // Taps are dropped while voting or once answered, leaving selectedByMe unchanged.
                return@PollMessageOptionViewHolder
            }
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return@PollMessageOptionViewHolder
            }

            // Single choice marks the tapped option selected regardless of isChecked and votes at
            // once with its position.
            if (isSingleChoice) {
                val option = items[adapterPosition]
                option.selectedByMe = true
                onVoteCallback(adapterPosition)
            } else {
                // Multi-select mirrors the check box into the option and only signals that the
                // selection changed.
                items[adapterPosition].selectedByMe = isChecked
                onItemsStateChangedCallback()
            }
        }
    )

    override fun onBindViewHolder(holder: PollMessageOptionViewHolder, position: Int) {
        holder.bind(
            items[position],
            isVoting,
            isSingleChoice,
            isAnswered,
            totalVotes
        )
    }

    override fun getItemCount() = items.size

}

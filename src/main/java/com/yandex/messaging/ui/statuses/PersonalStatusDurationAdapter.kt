/*
 * Lists how long a chosen personal status can last, and submits the status change when a row is
 * tapped. The owner supplies rows through setDurations and must assign chosenStatus before any row
 * can be clicked. Each row shows its duration label and, when one exists, a deadline string. A
 * click builds a StatusChangeRequest from chosenStatus plus that row's duration and hands it to
 * the delegate, which calls back to show a toast on failure.
 */
package com.yandex.messaging.ui.statuses

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.yandex.messaging.R
import unnamed.ChoosePersonalStatusDialogDelegate
import unnamed.DurationViewData
import unnamed.GetDeadlineStringUseCase
import unnamed.StatusChangeRequest
import unnamed.StatusText

class PersonalStatusDurationAdapter(
    val activity: Activity,
    private val choosePersonalStatusDialogDelegate: ChoosePersonalStatusDialogDelegate,
    private val getDeadlineStringUseCase: GetDeadlineStringUseCase
) : RecyclerView.Adapter<PersonalStatusDurationAdapter.DurationViewHolder>() {

    /**
     * Read only inside row click handlers, so a tap before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var chosenStatus: UserStatusViewData
    private var durations: List<DurationViewData> = emptyList()

    override fun onBindViewHolder(holder: DurationViewHolder, position: Int) {
        holder.bind(durations[position]) {
            Toast.makeText(activity, R.string.messaging_personal_status_failed_to_upload, Toast.LENGTH_SHORT).show()
        }
    }

    override fun getItemCount(): Int = durations.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DurationViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.msg_b_user_status_duration_item, parent, false)

        return DurationViewHolder(itemView, getDeadlineStringUseCase)
    }

    inner class DurationViewHolder(
        itemView: View,
        private val deadlineStringUseCase: GetDeadlineStringUseCase
    ) : RecyclerView.ViewHolder(itemView) {

        private val durationTextView: TextView = itemView.requireViewById(R.id.duration_text_view)
        private val deadlineTextView: TextView = itemView.requireViewById(R.id.deadline_text_view)

        fun bind(durationViewData: DurationViewData, onFail: () -> Unit) {
            val context = itemView.resources
            val durationString = durationViewData.getFormattedString(context)
            val deadlineString =
                deadlineStringUseCase(
                    GetDeadlineStringUseCase.Params(
                        deadline = durationViewData.duration
                    )
                )

            // A null deadline string hides the view entirely. Visibility is set on every bind
            // because recycled holders may still carry the previous row's state.
            deadlineTextView.visibility = if (deadlineString == null) View.GONE else View.VISIBLE
            deadlineTextView.text = deadlineString ?: ""
            durationTextView.text = durationString

            itemView.setOnClickListener {
                choosePersonalStatusDialogDelegate.changeStatus(
                    request = StatusChangeRequest(
                        statusAvailability = chosenStatus.availability,
                        duration = durationViewData.duration,
                        statusText = when (chosenStatus) {
                            is UserStatusViewData.CustomStatusViewData -> StatusText(
                                (chosenStatus as UserStatusViewData.CustomStatusViewData).emoji,
                                (chosenStatus as UserStatusViewData.CustomStatusViewData).text
                            )
                            else -> null
                        }
                    ),
                    onFail = onFail
                )
            }
        }
    }

    fun setDurations(durations: List<DurationViewData>) {
        // Compares by list equality, so passing an equal list a second time triggers no rebind.
        if (this.durations != durations) {
            this.durations = durations
            notifyDataSetChanged()
        }
    }
}

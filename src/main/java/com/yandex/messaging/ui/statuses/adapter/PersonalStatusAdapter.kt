/*
 * Lists user statuses in a RecyclerView, with an optional add button as the last row. Preset and
 * custom statuses get separate holder types, each built from a fresh
 * PersonalStatusAdapterComponent, and every status holder is bound together with the current
 * status. Replacing the list or toggling the button redraws everything, while changing the current
 * status refreshes only the old and new rows.
 */
package com.yandex.messaging.ui.statuses.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.yandex.messaging.ui.statuses.UserStatusViewData
import unnamed.ChatSearchIds
import unnamed.StatusViewHolder

@SuppressLint("NotifyDataSetChanged")
class PersonalStatusAdapter(
    private val activity: Activity,
    private val viewHolderFactory: PersonalStatusAdapterComponent.Builder
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var statuses: List<UserStatusViewData> = listOf()
    private var currentStatus: UserStatusViewData? = null
    private var addButtonVisible: Boolean = false

    /**
     * Marks the end of a run of preset rows: a preset row counts if it is the last row or if the
     * next row is not a preset. With statuses [P, P, C] and the add button shown, position 1
     * qualifies and position 0 does not.
     */
    private fun isLastPredefined(position: Int) = if (position == itemCount - 1) {
        getItemViewType(position) == ItemType.PredefinedStatus.ordinal
    } else {
        getItemViewType(position) == ItemType.PredefinedStatus.ordinal
                && getItemViewType(position + 1) != ItemType.PredefinedStatus.ordinal
    }

    private fun refreshItem(statusData: UserStatusViewData) {
        val index = statuses.indexOf(statusData)
        if (index != -1) {
            notifyItemChanged(index)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? StatusViewHolder)?.bind(statuses[position], currentStatus)
        // The tag is set to null when the row does not qualify, so a recycled view drops a mark
        // left over from an earlier position.
        holder.itemView.setTag(ChatSearchIds.lastPredefinedStatusTag, true.takeIf { isLastPredefined(position) })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ItemType.PredefinedStatus.ordinal ->
                viewHolderFactory.container(parent).build().predefinedStatusHolder()
            ItemType.CustomStatus.ordinal ->
                viewHolderFactory.container(parent).build().customStatusHolder()
            ItemType.AddButton.ordinal ->
                viewHolderFactory.container(parent).build().addButtonHolder()
            else -> throw IllegalArgumentException("Incorrect type")
        }
    }

    fun setCurrentStatus(value: UserStatusViewData?) {
        if (currentStatus != value) {
            // Both rows are found by equality through indexOf, and a status that is not in the
            // list refreshes nothing.
            val previousStatus = currentStatus
            currentStatus = value
            previousStatus?.let { refreshItem(it) }
            value?.let {refreshItem(it)}
        }
    }

    fun setAddButtonVisible(value: Boolean) {
        if (addButtonVisible != value) {
            addButtonVisible = value
            notifyDataSetChanged()
        }
    }

    fun setStatuses(value: List<UserStatusViewData>) {
        if (statuses != value) {
            statuses = value
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        // With three statuses and the add button shown this returns 4, and position 3 is the
        // button.
        return statuses.size + if (addButtonVisible) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        val type = when {
            // This case is checked first because the button's position equals statuses.size, which
            // would be out of range for statuses.
            addButtonVisible && position == itemCount - 1 -> {
               ItemType.AddButton
            }
            statuses[position] is UserStatusViewData.PresetStatusViewData -> {
                ItemType.PredefinedStatus
            }
            statuses[position] is UserStatusViewData.CustomStatusViewData -> {
                ItemType.CustomStatus
            }
            else -> throw IllegalArgumentException("Incorrect type")
        }
        return type.ordinal
    }

    private enum class ItemType {
        PredefinedStatus,
        CustomStatus,
        AddButton
    }

}

/*
 * Shows the page for choosing how long a status, picked earlier, should last. The chosen status
 * arrives as a Bundle in onRestoreState and is stored in the adapter. On attach the title bar is
 * built from that stored status, so it must be restored before attaching. The durations use case
 * then streams its list into the same adapter. Detach empties the durations but keeps the chosen
 * status.
 */
package com.yandex.messaging.ui.statuses

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.yandex.bricks.Brick
import com.yandex.bricks.BrickSlotView
import com.yandex.messaging.domain.collectUseCase
import com.yandex.messaging.views.bottomsheet.BottomSheetContent

import unnamed.GetStatusesDurationUseCase
import unnamed.R
import unnamed.StatusFeature
import unnamed.TopBarBrick

internal class ChoosePersonalStatusDurationBrick(
    private val activity: Activity,
    private val statusDurationAdapter: PersonalStatusDurationAdapter,
    private val choosePersonalStatusDialogDelegate: ChoosePersonalStatusListener,
    private val getStatusesDurationUseCase: GetStatusesDurationUseCase,
    private val dialogTitleBrick: TopBarBrick,
    private val customStatusesFeatureToggle: StatusFeature,
) : Brick(), BottomSheetContent {

    private val _container = View.inflate(activity, R.layout.msg_b_personal_status_duration, null)

    init {
        setupRecycler()
    }

    override fun getBrick(): Brick = this

    override fun getContainerView(): View = _container

    /**
     * A null bundle throws NullPointerException, so this page cannot be restored without a status.
     */
    override fun onRestoreState(bundle: Bundle?) {
        val statusViewData = UserStatusViewData.fromBundle(
            bundle ?: throw NullPointerException("status text must be received")
        )
        statusDurationAdapter.chosenStatus = statusViewData
    }

    override fun onBrickAttach() {
        super.onBrickAttach()
        // The title bar is configured here rather than in init because it depends on the status
        // delivered later through onRestoreState.
        setupTopBrick()
        getStatusesDurationUseCase.collectUseCase(brickScope) {
            statusDurationAdapter.setDurations(it)
        }
    }

    override fun onBrickDetach() {
        super.onBrickDetach()
        // Only the durations are cleared. The chosen status stays in the adapter for the next
        // attach.
        statusDurationAdapter.setDurations(emptyList())
    }

    private fun setupTopBrick() {
        val chosenStatus = statusDurationAdapter.chosenStatus
        val dialogTitleView = _container.findViewById<BrickSlotView>(R.id.msg_dialog_title_slot)
            ?: error("Brick slot does not exist.")
        dialogTitleBrick.attachTo(dialogTitleView)
        // With the toggle off, every status gets the generic duration title. With it on, a preset
        // status uses its title from resources, and a custom status with emoji "🙂" and text
        // "Lunch" becomes "🙂 Lunch". Any other value throws.
        val title = when {
            !customStatusesFeatureToggle.isEnabled() -> {
                activity.getString(R.string.msg_t_personal_status_duration)
            }
            chosenStatus is UserStatusViewData.PresetStatusViewData -> chosenStatus.getTitle(activity.resources)
            chosenStatus is UserStatusViewData.CustomStatusViewData -> "${chosenStatus.emoji} ${chosenStatus.text}"
            else -> throw NoWhenBranchMatchedException()
        }
        // Only a custom status gets a right button. A non-null icon is also what turns on the
        // right action below.
        val rightButtonIcon = if (chosenStatus is UserStatusViewData.CustomStatusViewData) {
            R.drawable.msg_ic_custom_status_action
        } else {
            null
        }
        dialogTitleBrick.updateContent(
            R.drawable.msg_ic_duration_top_bar,
            rightButtonIcon,
            title
        )
        dialogTitleBrick.setLeftButtonAction {
            choosePersonalStatusDialogDelegate.goBack()
        }
        if (rightButtonIcon != null) {
            // chosenStatus is captured when the bar is set up. The cast matches the check above,
            // because the icon is non-null only for a custom status.
            dialogTitleBrick.setRightButtonAction {
                choosePersonalStatusDialogDelegate.selectStatus(chosenStatus as UserStatusViewData.CustomStatusViewData)
            }
        }
    }

    private fun setupRecycler() {
        // The recycler is set up once in init because it does not depend on the chosen status.
        _container.findViewById<RecyclerView>(R.id.personal_status_duration_recycler)?.apply {
            adapter = statusDurationAdapter
            layoutManager = LinearLayoutManager(activity)
        }
    }
}

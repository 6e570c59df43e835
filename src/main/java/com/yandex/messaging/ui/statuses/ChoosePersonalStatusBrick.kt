/*
 * Builds the bottom-sheet page that lists personal statuses. On attach it combines the stream of
 * available statuses with the user's current status and pushes each pair into the injected
 * adapter, which also decides whether the add button is shown. The inflated layout holds a title
 * bar, whose back action goes to the listener, and a recycler bound to the adapter. A flag makes
 * the current availability get reported once per attachment. Detaching clears the adapter and
 * resets that flag, so the next attach reports again.
 */
package com.yandex.messaging.ui.statuses

import android.app.Activity
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.yandex.bricks.Brick
import com.yandex.bricks.BrickSlotView
import com.yandex.messaging.domain.asFlow
import com.yandex.messaging.domain.statuses.GetCurrentPersonalStatusUseCase
import com.yandex.messaging.domain.statuses.GetPersonalStatusesUseCase
import com.yandex.messaging.domain.statuses.StatusAvailability
import com.yandex.messaging.domain.statuses.UserStatus
import com.yandex.messaging.extension.flow.collectIn
import com.yandex.messaging.ui.statuses.adapter.PersonalStatusAdapter
import com.yandex.messaging.views.bottomsheet.BottomSheetContent

import kotlinx.coroutines.flow.combine

import unnamed.DrawableDecoration
import unnamed.FeatureProvider
import unnamed.R
import unnamed.StatusFeature
import unnamed.StringId
import unnamed.TopBarBrick
import unnamed.UserStatusReporter

internal class ChoosePersonalStatusBrick(
    private val activity: Activity,
    private val getPersonalStatusesUseCase: GetPersonalStatusesUseCase,
    private val getOwnStatusUseCase: GetCurrentPersonalStatusUseCase,
    private val choosePersonalStatusDialogDelegate: ChoosePersonalStatusListener,
    private val personalStatusAdapter: PersonalStatusAdapter,
    private val userStatusReporter: UserStatusReporter,
    private val dialogTitleBrick: TopBarBrick,
    private val customStatusesFeatureToggle: FeatureProvider<StatusFeature>,
) : Brick(), BottomSheetContent {

    /**
     * Becomes true after the first adapter update following an attach, and is reset only in
     * onBrickDetach.
     */
    private var statusReported = false

    private val _container = View.inflate(activity, R.layout.msg_b_choose_status, null)

    init {
        setupTopBrick()
        setupRecycler()
    }

    private fun updateAdapter(
        statusList: List<UserStatusViewData>,
        userStatus: UserStatus?
    ) {
        // The toggle is queried on every update, so the add-button rule follows its current value.
        val isCustomStatusesEnabled = customStatusesFeatureToggle.get().isEnabled();
        // A new custom status can be added only while fewer than five exist
        val canAddStatus = isCustomStatusesEnabled && statusList.filterIsInstance<UserStatusViewData.CustomStatusViewData>().size < 5
        personalStatusAdapter.setAddButtonVisible(canAddStatus)
        // While the user has no status (null), the adapter still gets a non-null current status:
        // Default availability, timestamp 0, an empty id, no emoji and commonStatusFound false.
        val availability = userStatus?.availability ?: StatusAvailability.Default
        val timestampMs = userStatus?.timestampMs ?: 0L
        val currentStatus = UserStatusViewData.create(
            availability,
            userStatus?.statusId ?: StringId.empty(),
            timestampMs,
            userStatus?.emoji,
            userStatus?.commonStatusFound ?: false
        )
        personalStatusAdapter.apply {
            setCurrentStatus(currentStatus)
            setStatuses(statusList)
        }
        // The combined flow emits again whenever either source changes, and this guard keeps those
        // repeated emissions from producing repeated reports.
        if (!statusReported) {
            userStatusReporter.report(availability = currentStatus.availability)
            statusReported = true
        }
    }

    override fun getBrick(): Brick = this

    override fun getContainerView(): View = _container

    override fun onBrickAttach() {
        super.onBrickAttach()
        // combine emits nothing until both flows have produced a value. After that it emits the
        // latest pair on each change of either flow, collected in brickScope.
        combine(
            getPersonalStatusesUseCase.asFlow(),
            getOwnStatusUseCase.asFlow()
        ) { statusList, userStatus -> statusList to userStatus }.collectIn(brickScope) { (statusList, userStatus) ->
            updateAdapter(statusList, userStatus)
        }
    }

    override fun onBrickDetach() {
        super.onBrickDetach()
        // After detach the adapter shows nothing until both flows emit again on the next attach.
        personalStatusAdapter.apply {
            setCurrentStatus(null)
            setStatuses(emptyList())
        }
        statusReported = false
    }

    private fun setupTopBrick() {
        // A layout without the title slot fails immediately with IllegalStateException instead of
        // leaving the bar unattached.
        val dialogTitleView = _container.findViewById<BrickSlotView>(R.id.msg_dialog_title_slot)
            ?: error("Brick slot does not exist.")
        dialogTitleBrick.attachTo(dialogTitleView)
        dialogTitleBrick.configure(
            R.drawable.msg_ic_status_top_bar,
            title = activity.getString(R.string.msg_t_personal_statuses)
        )
        dialogTitleBrick.setLeftButtonAction {
            choosePersonalStatusDialogDelegate.goBack()
        }
    }

    private fun setupRecycler() {
        // The safe call means a layout without this recycler id skips the setup without an error.
        _container.findViewById<RecyclerView>(R.id.choose_status_recycler)?.apply {
            adapter = personalStatusAdapter
            layoutManager = LinearLayoutManager(activity)
            // Unlike updateAdapter, this reads the toggle only once, at construction, so later
            // changes to it do not add or remove the divider.
            if (customStatusesFeatureToggle.get().isEnabled()) {
                val decoration = DrawableDecoration(activity.resources.getDrawable(R.drawable.msg_divider_status_chooser, activity.theme))
                addItemDecoration(decoration)
            }
        }
    }
}

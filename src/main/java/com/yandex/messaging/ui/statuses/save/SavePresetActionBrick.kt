/*
 * Builds the save-preset dialog content from an inflated layout holding a title bar brick in a
 * slot, a list of status durations and a save button. Clicks on the title's left button and on
 * save are forwarded to the delegate, which owns navigation and saving. Durations come from
 * GetStatusesDurationUseCase and are pushed into the adapter once the brick is attached.
 */
package com.yandex.messaging.ui.statuses.save

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yandex.bricks.Brick
import com.yandex.bricks.BrickSlotView
import com.yandex.messaging.domain.observe
import com.yandex.messaging.ui.statuses.PersonalStatusDurationAdapter
import unnamed.ChatSearchIds
import unnamed.ChatSearchLayout
import unnamed.ColorRes
import unnamed.GetStatusesDurationUseCase
import unnamed.R
import unnamed.SavePresetActionDelegate
import unnamed.TopBarBrick

internal class SavePresetActionBrick(
    activity: Activity,
    dialogTitleBrick: TopBarBrick,
    val statusDurationAdapter: PersonalStatusDurationAdapter,
    private val getStatusesDurationUseCase: GetStatusesDurationUseCase,
    private val delegate: SavePresetActionDelegate
) : Brick() {

    private val container = View.inflate(activity, ChatSearchLayout.savePresetAction, null)
    private val brickSlot: BrickSlotView = container.requireViewById(ChatSearchIds.dialogTitleSlot)
    private val recycler: RecyclerView = container.requireViewById(ChatSearchIds.statusDurations)
    private val saveButton: View = container.requireViewById(ChatSearchIds.saveStatusButton)

    init {
        // The title brick is attached once, here at construction, and not again on each brick
        // attach.
        dialogTitleBrick.attachTo(brickSlot)
        dialogTitleBrick.updateContent(
            leftIcon = ColorRes.dialogTitleColor,
            titleText = activity.getString(R.string.add_status_save_this_status_text)
        )
        dialogTitleBrick.setLeftButtonAction { delegate.goBack() }
        saveButton.setOnClickListener { onSaveClicked(it) }
        recycler.adapter = statusDurationAdapter
        recycler.layoutManager = LinearLayoutManager(activity)
    }

    override fun getContainerView(): View = container

    private fun onSaveClicked(view: View) {
        delegate.onSave()
    }

    override fun onBrickAttach() {
        super.onBrickAttach()
        // The subscription starts on each attach within brickScope, so no durations are loaded
        // until the brick is attached.
        getStatusesDurationUseCase.observe(brickScope) { durations ->
            statusDurationAdapter.setDurations(durations = durations)
        }
    }

}

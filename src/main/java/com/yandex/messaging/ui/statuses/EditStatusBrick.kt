/*
 * Sets up the edit-status screen. It binds EditStatusUi to the screen arguments, forwards every
 * status the UI reports to EditStatusPresenter, and connects the emoji/sticker panel to the emoji
 * button. An existing custom status becomes the presenter's edited and original status, and the
 * reset button opens a removal dialog. Detaching releases the emoji controller and the dialog.
 */
package com.yandex.messaging.ui.statuses

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import com.yandex.messaging.domain.statuses.UserStatus
import com.yandex.messaging.internal.actions.Actions
import unnamed.AlertDialogBuilder
import unnamed.AttrRes
import unnamed.BaseBrick
import unnamed.ChangeRoleMenuIds
import unnamed.PreferencesEmojiController
import unnamed.ResIntegers
import unnamed.StatusText
import unnamed.ThemeColors

class EditStatusBrick constructor(
    private val activity: Activity,
    override val ui: EditStatusUi,
    private val toolbarBrick: EditStatusPresenter,
    private val arguments: EditStatusArguments,
    private val editStatusEmojiController: PreferencesEmojiController,
    private val actions: Actions,
    private val router: StatusRouter
) : BaseBrick<EditStatusUi>() {
    /**
     * Latest removal dialog, kept so it can be replaced or dismissed on detach; null when none
     * exists.
     */
    private var removeDialog: AlertDialog? = null

    override fun onBrickAttach() {
        super.onBrickAttach()
        // Each UI change, including null for blank text, becomes the presenter's edited status.
        // ui.bind fills its fields before adding listeners, so the initial values are not reported
        // here.
        ui.bind(arguments) { toolbarBrick.setEditedStatus(it) }
        bindToolbar()

        // With no custom status, the presenter gets no original status and the reset button gets
        // no listener; the UI hides the button in that case.
        arguments.customStatus()?.also { customStatus ->
            val emojiStatus = UserStatus(
                status = StatusText(
                    emoji = customStatus.emoji,
                    text = customStatus.text
                ),
                availability = customStatus.availability,
                isMuteNotifications = customStatus.muteNotifications
            )
            toolbarBrick.setEditedStatus(emojiStatus)
            toolbarBrick.setOriginalStatus(emojiStatus)
            ui.resetButton.setOnClickListener {
                onRemoveClick(customStatus, it)
            }
        }

        editStatusEmojiController.setBottomPanelStub(ui.stubView)
        editStatusEmojiController.onAttach(ui.statusText)
        editStatusEmojiController.setStickersVisibleFlag(true)
        editStatusEmojiController.setStickersEnabledFlag(true)
        // Raises the panel stub so the emoji panel draws above its sibling views.
        ui.stubView.bringToFront()
    }

    override fun onBrickDetach() {
        super.onBrickDetach()
        editStatusEmojiController.onDetach()
        removeDialog?.dismiss()
        removeDialog = null
    }

    private fun onRemoveClick(customStatus: UserStatusViewData.CustomStatusViewData, view: View) {
        showRemoveDialog(customStatus)
    }

    private fun bindToolbar() {
        toolbarBrick.setToolbar(ui.toolbar)
        // True when there is no custom status, that is, when a status is being created rather than
        // edited.
        toolbarBrick.setSaveButtonText(arguments.customStatus() == null)
    }

    private fun showRemoveDialog(customStatus: UserStatusViewData.CustomStatusViewData) {
        // Only one dialog is kept, so any previous one is dismissed before it is replaced.
        removeDialog?.dismiss()

        val builder = AlertDialogBuilder(activity, ResIntegers.alert_dialog_theme)
        builder.setTitle(ChangeRoleMenuIds.remove_status_title)
        builder.setMessage(ChangeRoleMenuIds.remove_status_message)
        builder.setNegativeButton(ChangeRoleMenuIds.remove_status_cancel, { })
        // Confirming removes the status by its emoji and text only, then leaves the screen.
        builder.setPositiveButton(ChangeRoleMenuIds.remove_status_confirm, {
            actions.removeStatus(
                StatusText(
                    emoji = customStatus.emoji,
                    text = customStatus.text
                )
            )
            router.goBack()
        })
        removeDialog = builder.create()
        removeDialog?.show()
        removeDialog?.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(
            ThemeColors.resolve(activity, AttrRes.remove_status_button_color)
        )
    }
}

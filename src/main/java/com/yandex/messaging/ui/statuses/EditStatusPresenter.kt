/*
 * Drives the save button of the edit-status toolbar. Callers push in the original and edited
 * statuses, and the button stays hidden until an edited status exists. A click saves the change
 * through Actions and then opens the save-preset dialog. The screen closes only if that dialog
 * reports it saved.
 */
package com.yandex.messaging.ui.statuses

import android.content.DialogInterface
import android.view.View
import androidx.core.view.isVisible
import com.yandex.messaging.domain.statuses.PersonalStatus
import com.yandex.messaging.internal.actions.Actions
import com.yandex.messaging.ui.statuses.save.SavePresetActionDialog
import com.yandex.messaging.ui.toolbar.ToolbarWithSaveButtonUi
import unnamed.BaseBrick
import dagger.internal.Provider
import unnamed.R
import unnamed.Router

class EditStatusPresenter(
    override val ui: ToolbarWithSaveButtonUi,
    private val actions: Actions,
    private val savePresetDialog: Provider<SavePresetActionDialog>,
    private val router: Router
) : BaseBrick<ToolbarWithSaveButtonUi>() {

    override fun getToolbar() = ui

    private var editedStatus: PersonalStatus? = null
    private var originalStatus: PersonalStatus? = null

    init {
        getToolbar().run {
            cancelButton.isVisible = true
            // Hidden at start because editedStatus stays null until setEditedStatus receives a
            // non-null value.
            saveButton.isVisible = false
            saveButton.setOnClickListener { onSaveClicked(it) }
        }
    }

    private fun onSaveClicked(view: View) {
        editedStatus?.let {
            val statusViewData = UserStatusViewData.fromUserStatus(it)
            // The save is issued before the dialog is shown, so it happens even if the dialog is
            // later dismissed without saving the preset.
            actions.saveCustomStatus(originalStatus, it)
            savePresetDialog.get().run {
                setOnDismissListener { onDialogDismissed(this, it) }
                show(statusViewData)
            }
        }
    }

    private fun onDialogDismissed(dialog: SavePresetActionDialog, it: DialogInterface) {
        // Dismissing the dialog without saving keeps the user on this screen.
        if (dialog.isSaved()) {
            router.goBack()
        }
    }

    fun setEditedStatus(status: PersonalStatus?) {
        getToolbar().saveButton.isVisible = status != null
        editedStatus = status
    }

    fun setOriginalStatus(status: PersonalStatus?) {
        originalStatus = status
    }

    fun setSaveButtonText(editMode: Boolean) {
        // editMode true picks the save label, and false picks the create label.
        val stringId = if (editMode) {
            R.string.statuses_save_button
        } else {
            R.string.statuses_create_button
        }

        getToolbar().saveButtonLabel.setText(stringId)
    }

}

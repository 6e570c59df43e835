/*
 * Fills a logout bottom sheet from a BottomSheetData item and wires its actions. performBind sets
 * the texts, choosing the whitelabel variants when isBranded is false. It shows or hides the
 * delete option and the options group, and sizes the spacer between them. Most click handlers
 * report the chosen action to LogoutReporter before invoking the matching callback from the data.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.evraro.slab.BindableSlab
import com.evraro.visum.onClick
import com.evraro.visum.setTextResource
import com.yandex.passport.R
import com.yandex.passport.internal.report.reporters.LogoutReporter
import unnamed.displayMetrics

internal class LogoutNewBottomSheetSlab(
    private val logoutReporter: LogoutReporter,
    override val ui: LogoutNewBottomSheetUi
) : BindableSlab<LinearLayout, LogoutNewBottomSheetUi, BottomSheetData>() {

    override suspend fun performBind(data: BottomSheetData) {
        val ui = this.ui
        val rootView = this.ui.root
        // Репортим показ шита, когда вью прикреплена к окну
        if (rootView.isAttachedToWindow) {
            logoutReporter.reportShown(data.reportParams)
        } else {
            // Until the view is attached, the report waits. The listener removes itself on the
            // first attach, so that attach reports only once.
            rootView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    rootView.removeOnAttachStateChangeListener(this)
                    logoutReporter.reportShown(data.reportParams)
                }

                override fun onViewDetachedFromWindow(v: View) {
                }
            })
        }
        setTextResource(ui.title, R.string.passport_logout_sheet_title)

        if (data.showDeleteOption) {
            setTextResource(
                ui.deleteOptionText,
                if (data.isBranded) R.string.passport_logout_delete_option else R.string.passport_logout_delete_option_whitelabel
            )
            val deleteOption = ui.deleteOption
            // The delete event is reported before onDelete runs.
            onClick(deleteOption) {
                logoutReporter.reportDelete(data.reportParams)
                data.onDelete.invoke()
            }
            deleteOption.visibility = View.VISIBLE
        } else {
            ui.deleteOption.visibility = View.GONE
        }

        ui.spacer.let { divider ->
            with(divider.layoutParams as? ViewGroup.LayoutParams) {
                if (this != null) {
                    // The height is given in dp and converted to pixels. With density 2.0 it
                    // becomes 64 px when logout options are shown and 88 px otherwise, and toInt
                    // drops any fraction.
                    height = ((if (data.showLogoutOptions) 32 else 44) * displayMetrics.density).toInt()
                    // Assigning the params back applies the new height. If the view has no layout
                    // params, the spacer keeps its size.
                    divider.layoutParams = this
                }
            }
        }

        setTextResource(ui.currentAppOptionText, R.string.passport_logout_current_app_option)
        setTextResource(ui.currentAppHintText, R.string.passport_logout_current_app_hint)

        setTextResource(ui.allAppsOptionText, R.string.passport_logout_all_apps_option)
        setTextResource(
            ui.allAppsHintText,
            if (data.isBranded) R.string.passport_logout_all_apps_hint else R.string.passport_logout_all_apps_hint_whitelabel
        )
        if (data.showLogoutOptions) {
            ui.optionsGroup.visibility = View.VISIBLE
        } else {
            ui.optionsGroup.visibility = View.GONE
        }

        val button: TextView = ui.primaryButton
        if (data.showLogoutOptions) {
            setTextResource(button, R.string.passport_logout_continue)
            onClick(button) {
                // The selection is read when the button is clicked, not at bind time. With no
                // option chosen, the click does nothing.
                when (ui.selectedOption(ui.optionsGroup)) {
                    LogoutNewBottomSheetUi.LogoutOption.THIS -> {
                        logoutReporter.reportLogoutThisApp(data.reportParams)
                        data.onLogoutThisApp.invoke()
                    }
                    LogoutNewBottomSheetUi.LogoutOption.ALL -> {
                        logoutReporter.reportLogoutAll(data.reportParams)
                        data.onLogoutAll.invoke()
                    }
                    else -> { /* Логаут не выбран */ }
                }
            }
        } else {
            setTextResource(button, R.string.passport_logout_exit)
            // Without the options group, this button always triggers onLogoutAll and reports
            // nothing.
            onClick(button) {
                data.onLogoutAll.invoke()
            }
        }

        val cancelButton: TextView = ui.cancelButton
        setTextResource(cancelButton, R.string.passport_reg_cancel)
        // Cancel only invokes onCancel, and no event is reported.
        onClick(cancelButton) {
            data.onCancel.invoke()
        }
    }
}

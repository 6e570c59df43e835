/*
 * Binds the logout bottom sheet's views from a BottomSheetData value by choosing texts from its
 * flags and attaching its callbacks to the buttons. The isThisAppLogoutAvailable flag controls
 * three things together: the main button's label, the main button's action, and whether the
 * logout-all button appears.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import android.widget.LinearLayout
import com.evraro.slab.BindableSlab
import com.evraro.visum.onClick
import com.evraro.visum.setTextResource
import com.yandex.passport.R

class LogoutBottomsheetSlab(override val ui: LogoutBottomsheetUi) : BindableSlab<LinearLayout, LogoutBottomsheetUi, BottomSheetData>() {
    override suspend fun performBind(data: BottomSheetData) = with(ui) {
        // The title depends only on isYandexApps and not on which logout options exist.
        setTextResource(titleText, if (data.isYandexApps) {
            R.string.passport_logout_yandex_apps
        } else {
            R.string.passport_logout_device
        })

        setTextResource(logoutButtonText,
            if (!data.isThisAppLogoutAvailable) {
                R.string.passport_logout
            } else {
                R.string.passport_logout_this_app
            })
        // The main button logs out of this app only when that option exists
        onClick(logoutButton) {
            if (data.isThisAppLogoutAvailable) {
                data.onLogoutThisApp.invoke()
            } else {
                data.onLogout.invoke()
            }
        }
        // The logout-all button is offered only when the main button is narrowed to this app, so
        // full logout stays reachable in both cases.
        if (data.isThisAppLogoutAvailable) {
            onClick(logoutAllButton) {
                data.onLogout.invoke()
            }
            showLogoutAllButton()

        }
        if (data.isExtraActionAvailable) {
            onClick(extraButton) {
                data.onExtraAction.invoke()
            }
            showExtraButton()

        }
        // Cancel is wired on every bind, whatever the flags.
        onClick(cancelButton) {
            data.onCancel.invoke()
        }
    }
}

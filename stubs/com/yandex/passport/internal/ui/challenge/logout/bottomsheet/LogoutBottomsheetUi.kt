// Stand-in for the sign-in library's logout sheet layout (a sign-in service is not rebuilt here):
// a column with the title, the main button (its label inside), and the logout-all, extra and cancel
// buttons; logout-all and extra stay hidden until shown.
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.evraro.visum.ui.LayoutUi
import com.yandex.passport.R
import unnamed.UiContext

class LogoutBottomsheetUi(context: Context) : LayoutUi<LinearLayout>(context) {
    val titleText = TextView(context)
    val logoutButtonText = TextView(context)
    val logoutButton = FrameLayout(context).apply { addView(logoutButtonText) }
    val logoutAllButton = Button(context).apply { setText(R.string.passport_logout_all); visibility = View.GONE }
    val extraButton = Button(context).apply { setText(R.string.passport_logout_extra_action); visibility = View.GONE }
    val cancelButton = Button(context).apply { setText(R.string.passport_reg_cancel) }

    override fun UiContext.createView() = LinearLayout(ctx).apply {
        orientation = LinearLayout.VERTICAL
        listOf(titleText, logoutButton, logoutAllButton, extraButton, cancelButton).forEach { addView(it) }
    }

    fun showLogoutAllButton() {
        logoutAllButton.visibility = View.VISIBLE
    }

    fun showExtraButton() {
        extraButton.visibility = View.VISIBLE
    }
}

// Stand-in for the sign-in library's new logout sheet layout (a sign-in service is not rebuilt
// here): a column with the title, the delete option, a spacer, the two logout options (radio
// buttons, each with its hint) and the primary and cancel buttons.
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.evraro.visum.ui.LayoutUi
import unnamed.UiContext

class LogoutNewBottomSheetUi(context: Context) : LayoutUi<LinearLayout>(context) {
    enum class LogoutOption { THIS, ALL }

    val title = TextView(context)
    val deleteOptionText = TextView(context)
    val deleteOption = LinearLayout(context).apply { addView(deleteOptionText) }
    val spacer = View(context).apply { layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0) }
    val currentAppOptionText = RadioButton(context).apply { id = View.generateViewId() }
    val currentAppHintText = TextView(context)
    val allAppsOptionText = RadioButton(context).apply { id = View.generateViewId() }
    val allAppsHintText = TextView(context)
    val optionsGroup = RadioGroup(context).apply {
        listOf(currentAppOptionText, currentAppHintText, allAppsOptionText, allAppsHintText).forEach { addView(it) }
    }
    val primaryButton = Button(context)
    val cancelButton = Button(context)
    val root: LinearLayout get() = getRoot()

    override fun UiContext.createView() = LinearLayout(ctx).apply {
        orientation = LinearLayout.VERTICAL
        listOf(title, deleteOption, spacer, optionsGroup, primaryButton, cancelButton).forEach { addView(it) }
    }

    /** The option checked in [group], or null while none is. */
    fun selectedOption(group: RadioGroup): LogoutOption? = when (group.checkedRadioButtonId) {
        currentAppOptionText.id -> LogoutOption.THIS
        allAppsOptionText.id -> LogoutOption.ALL
        else -> null
    }
}

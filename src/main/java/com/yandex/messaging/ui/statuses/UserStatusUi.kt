/*
 * Binds one user status into a row layout. A preset status shows its icon, a custom status shows
 * its emoji text, and both show a title resolved from resources. The enabled flag drives
 * clickability, the background and whether the row shows at all.
 */
package com.yandex.messaging.ui.statuses

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.yandex.dsl.views.XmlUi
import com.yandex.messaging.domain.statuses.StatusAvailability
import com.yandex.messaging.extension.view.setBackgroundRes
import com.yandex.messaging.extension.view.setVisible
import unnamed.ChatSearchIds
import unnamed.ChatSearchLayout

class UserStatusUi(activity: Activity): XmlUi<ConstraintLayout>(activity, ChatSearchLayout.userStatus) {
    private val iconView: ImageView = viewFinder.find(ChatSearchIds.statusIcon) as ImageView
    private val titleView: TextView = viewFinder.find(ChatSearchIds.statusEmoji) as TextView
    private val subtitleView: TextView = viewFinder.find(ChatSearchIds.statusTitle) as TextView

    fun bind(statusViewData: UserStatusViewData, enabled: Boolean) {
        root.isEnabled = enabled
        root.isClickable = enabled

        // When the row is disabled the background is left as it was, so a reused view keeps its
        // earlier background.
        if (enabled) {
            root.setBackgroundRes(statusViewData.backgroundRes)
        }
        // The row is hidden only when it is disabled and the availability is Default, so a
        // disabled row with any other availability still shows.
        root.setVisible(
            enabled || statusViewData.availability != StatusAvailability.Default
        )

        when (statusViewData) {
            is UserStatusViewData.PresetStatusViewData -> {
                titleView.setVisible(false)
                iconView.setVisible(true)
                iconView.setImageResource(statusViewData.iconRes)
            }
            is UserStatusViewData.CustomStatusViewData -> {
                iconView.setVisible(false)
                titleView.setVisible(true)
                titleView.text = statusViewData.emoji
            }
        }

        subtitleView.text = statusViewData.getTitle(root.resources)
    }

}

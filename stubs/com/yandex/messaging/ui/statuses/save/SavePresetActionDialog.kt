// Stand-in for the chat SDK's SavePresetActionDialog (the rest of the maker's library): asks whether to keep an edited status as a preset.
package com.yandex.messaging.ui.statuses.save

import android.content.DialogInterface
import com.yandex.messaging.ui.statuses.UserStatusViewData

class SavePresetActionDialog {
    private var saved = false
    private var onDismiss: DialogInterface.OnDismissListener? = null

    fun setOnDismissListener(listener: DialogInterface.OnDismissListener) {
        onDismiss = listener
    }

    fun show(@Suppress("UNUSED_PARAMETER") status: UserStatusViewData) {
        saved = true
    }

    fun isSaved(): Boolean = saved
}

// Stand-in for the sign-in library's UI helpers (a sign-in service is not rebuilt here): bottom
// sheets are always kept expanded; a formatted text takes its message into the string resource.
package com.yandex.passport.legacy

import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes

object UiUtil {
    @JvmStatic
    fun shouldForceExpand(view: View) = true

    @JvmStatic
    fun setFormattedText(view: TextView, message: String?, @StringRes format: Int) {
        view.text = view.context.getString(format, message.orEmpty()).trim()
    }
}

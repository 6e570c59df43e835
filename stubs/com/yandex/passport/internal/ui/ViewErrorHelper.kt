// Stand-in for the sign-in library's error text helper (a sign-in service is not rebuilt here): a
// text view that shows errors is announced when it changes.
package com.yandex.passport.internal.ui

import android.view.View
import android.widget.TextView

object ViewErrorHelper {
    fun setupView(view: TextView) {
        view.accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE
    }
}

// Stand-in for the chat SDK's TimelineErrorUi (the rest of the maker's library): the timeline's error screen, a plain view here.
package com.yandex.messaging.ui.timeline

import android.app.Activity
import android.widget.FrameLayout

class TimelineErrorUi(activity: Activity) {
    val root = FrameLayout(activity)
}

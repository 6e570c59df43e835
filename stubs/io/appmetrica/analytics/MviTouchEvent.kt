// Stand-in for io.appmetrica.analytics.MviTouchEvent (AppMetrica SDK): a touch taken from a
// MotionEvent (action and time only).
package io.appmetrica.analytics

import android.app.Activity
import android.view.MotionEvent

class MviTouchEvent private constructor(val action: Int, val eventTime: Long) {
    companion object {
        fun from(activity: Activity, event: MotionEvent) = MviTouchEvent(event.actionMasked, event.eventTime)
    }
}

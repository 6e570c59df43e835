/*
 * Run once from a pre-draw listener by animateToState, it expands the behavior's sheet.
 */
package com.yandex.messaging.activity

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ExpandSheetRunnable(
    private val view: View,
    private val behavior: MessengerBottomSheetBehavior
) : Runnable {
    override fun run() {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }
}

/*
 * Run once from a pre-draw listener by animateToState, it passes state 3 to the behavior's Y0.
 */
package com.yandex.messaging.activity

import android.view.View

class ExpandSheetRunnable(
    private val view: View,
    private val behavior: MessengerBottomSheetBehavior
) : Runnable {
    override fun run() {
        behavior.Y0(3)
    }
}

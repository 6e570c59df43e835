/*
 * Cancels the owning fragment's dialog when its sheet reaches the collapsed or hidden state.
 */
package com.yandex.passport.internal.ui.base

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class DismissOnHideCallback(private val fragment: BaseBottomSheetFragment) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onSlide(view: View, slideOffset: Float) {}

    override fun onStateChanged(view: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_COLLAPSED || newState == BottomSheetBehavior.STATE_HIDDEN) {
            // The non-null assertion throws if the fragment no longer holds a dialog.
            fragment.onCancel(fragment.dialog!!)
        }
    }
}

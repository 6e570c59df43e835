/*
 * Forces a Material bottom sheet dialog open once its view exists: onViewCreated posts
 * expandSheet, which reads the sheet's behavior through getBehavior, sets it to expanded and
 * attaches a DismissOnHideCallback. The expansion is skipped when UiUtil.shouldForceExpand returns
 * false. onActivityCreated then clears the background of the view holding the content.
 */
package com.yandex.passport.internal.ui.base

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.yandex.passport.legacy.UiUtil

/**
 * Bottom sheet that is kept in *STATE_EXPANDED*.
 *
 * 1. Whenever the bottom sheet goes to *STATE_COLLAPSED* or *STATE_HIDDEN* (it happens when user drags bottom sheet down)
 *  the bottom sheet is dismissed.
 *
 * 2. Sometimes the bottom sheet opens in STATE_COLLAPSED or STATE_EXPANDED, but we always need it to be STATE_EXPANDED,
 *  so we explicitly expand it after the view is created when [UiUtil.shouldForceExpand] allows it.
 */
open class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Returns null before a dialog exists; if the dialog lacks the sheet container view, the
     * non-null assertion throws.
     */
    private fun getBehavior(): BottomSheetBehavior<FrameLayout>? {
        val dialog = this.dialog as BottomSheetDialog? ?: return null
        val internal = dialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)!!
        return BottomSheetBehavior.from(internal)
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (UiUtil.shouldForceExpand(view)) {
            // Runs on a later main-thread turn, after onViewCreated returns, and not inside the
            // current callback.
            view.post { expandSheet(this) }
        }
    }

    @CallSuper
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Requires onCreateView to have produced a view, or this throws.
        val view = this.view!!
        val parent = view.parent as View
        parent.setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Unlike expandSheet, this adds no dismiss callback and does nothing without a dialog.
     */
    fun expand() {
        getBehavior()?.apply {
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    companion object {
        private fun expandSheet(fragment: BaseBottomSheetFragment) {
            val behavior = fragment.getBehavior() ?: return
            behavior.apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                // Each call adds another callback, and only the forced-expand path attaches one.
                addBottomSheetCallback(DismissOnHideCallback(fragment))
            }
        }
    }
}

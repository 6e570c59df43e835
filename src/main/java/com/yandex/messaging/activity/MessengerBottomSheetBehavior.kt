/*
 * Turns a view inside a CoordinatorLayout into a bottom sheet that fills the activity. attach
 * styles the sheet and its scrim, installs this behavior on the view's layout params, sends scrim
 * clicks and back presses to state 5, and then moves the sheet to state 3. Material's sheet callback
 * feeds slide offsets into the scrim and status-bar alpha, and feeds state changes into
 * handleState, which closes the activity. The one-shot expandChannel links handleState to
 * awaitExpanded, so coroutines can wait for the first expansion.
 */
package com.yandex.messaging.activity

import android.view.MotionEvent
import android.view.View
import android.view.WindowInsets
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.OneShotPreDrawListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.yandex.dsl.views.onClick
import com.yandex.dsl.views.setBackgroundColor
import com.yandex.dsl.views.setBackgroundRes
import com.yandex.dsl.views.setPaddings
import com.yandex.dsl.views.setViewElevation
import com.yandex.messaging.base.util.AndroidVersion
import kotlin.math.roundToInt
import kotlinx.coroutines.CompletableDeferred
import unnamed.AndroidVersionChecker
import unnamed.AttrRes
import unnamed.Assertions
import unnamed.ColorRes
import unnamed.DensityUtils
import unnamed.ScrollableView
import unnamed.ThemeUtils

class MessengerBottomSheetBehavior(
    private val activity: AppCompatActivity,
    private val view: View,
    private val backgroundView: View
) : BottomSheetBehavior<View>(activity, null) {
    companion object {
        /**
         * Pads the scrim view by the system window insets on all four sides and returns the insets
         * as they were received.
         */
        private fun applyInsets(view: View, insets: WindowInsets): WindowInsets {
            val statusBarHeight = insets.systemWindowInsetTop
            val bottomInset = insets.systemWindowInsetBottom
            setPaddings(
                view,
                insets.systemWindowInsetLeft,
                statusBarHeight,
                insets.systemWindowInsetRight,
                bottomInset
            )
            return insets
        }
    }

    /**
     * Pixel value of 76 dp, measured once at construction and compared with the touch y in
     * isTouchInDragZone.
     */
    private val dragZoneHeight = DensityUtils.dpToPx(76)
    /**
     * Completed the first time handleState sees state 3 and never replaced, so later awaits on it
     * return at once.
     */
    private var expandChannel: CompletableDeferred<Unit> = CompletableDeferred()

    suspend fun awaitExpanded() {
        // Returns at once when the state is expanded; otherwise suspends until handleState completes
        // expandChannel.
        if (this.state != BottomSheetBehavior.STATE_EXPANDED) {
            expandChannel.await()
        }
    }

    init {
        Q0(true)
        X0(true)
        N0(false)
        addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                applySlideOffset(slideOffset)
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                handleState(newState)
            }
        })
        backgroundView.setOnApplyWindowInsetsListener { v, insets ->
            applyInsets(v, insets)
        }
    }

    private fun applySlideOffset(fullSlideOffset: Float) {
        // Maps Material's offset range -1..1 onto 0..255: -1 gives 0, 0 gives 127.5 rounded to
        // 128, and 1 gives 255.
        val alpha = ((fullSlideOffset + 1) / 2 * 255).roundToInt()
        setScrimAlpha(alpha)
    }

    // States: 3 is expanded, 5 is hidden, 6 is half-expanded.
    private fun handleState(newState: Int) {
        // Any other state, collapsed (4) included, leaves the scrim and the activity as they are.
        if (newState != BottomSheetBehavior.STATE_EXPANDED) {
            if ((newState == BottomSheetBehavior.STATE_HIDDEN) || (newState == 6)) {
                setScrimAlpha(0)
                activity.finish()
            }
        } else {
            setScrimAlpha(255)
            expandChannel.complete(Unit)
        }
    }

    private fun setScrimAlpha(alpha: Int) {
        backgroundView.background.setAlpha(alpha)
        val statusBarColor = activity.window.statusBarColor
        // Replaces only the top alpha byte of the status-bar colour and keeps its RGB bits, e.g.
        // alpha 128 on 0xFF112233 gives 0x80112233.
        activity.window.statusBarColor = alpha shl 24 or (statusBarColor and 16777215)
    }

    private fun hasScrolledContent(target: View): Boolean {
        if (target is ScrollableView) {
            return target.computeVerticalScrollOffset() != 0
        }
        return false
    }

    // A press below the top drag zone is left to the content.
    private fun isTouchInDragZone(ev: MotionEvent): Boolean {
        // Only the first event of a gesture is tested.
        return (ev.action == MotionEvent.ACTION_DOWN) && (ev.y > this.dragZoneHeight)
    }

    private fun animateToState(show: Boolean) {
        if (show) {
            // Animated path: the sheet starts from state 5 with a transparent scrim, and
            // ExpandSheetRunnable expands it just before the next draw.
            state = BottomSheetBehavior.STATE_HIDDEN
            backgroundView.background.setAlpha(0)
            OneShotPreDrawListener.add(backgroundView, ExpandSheetRunnable(backgroundView, this))
        } else {
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: View,
        event: MotionEvent
    ): Boolean {
        if (isTouchInDragZone(event)) {
            // Stops the parent from intercepting the rest of this gesture, and returns false so
            // the sheet leaves it to the content.
            parent.requestDisallowInterceptTouchEvent(true)
            return false
        }
        return super.onInterceptTouchEvent(parent, child, event)
    }

    override fun onLayoutChild(
        parent: CoordinatorLayout,
        child: View,
        layoutDirection: Int
    ): Boolean {
        val isLaidOut = super.onLayoutChild(parent, child, layoutDirection)

        if (isLaidOut && (child.height > 0)) {
            Assertions.assertAtLeast(parent.height, child.height)
        }
        return isLaidOut
    }

    fun attach(animated: Boolean) {
        setBackgroundRes(view, ColorRes.sheetBackground)
        setBackgroundColor(backgroundView, ThemeUtils.resolveColor(activity, AttrRes.scrimColor))
        onClick(view) { }
        onClick(backgroundView) { state = BottomSheetBehavior.STATE_HIDDEN }
        val layoutParams = view.layoutParams as? CoordinatorLayout.LayoutParams
        if (layoutParams != null) {
            layoutParams.behavior = this
            view.layoutParams = layoutParams
        }
        if (AndroidVersionChecker.isAtLeast(AndroidVersion.ANDROID_6)) {
            setViewElevation(view, DensityUtils.dpToPx(20))
        }

        // The back press is always consumed and sends state 5, like a click on the scrim;
        // handleState then finishes the activity.
        activity.onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                state = BottomSheetBehavior.STATE_HIDDEN
            }
        })

        animateToState(animated)
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: View,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        // While the target is scrolled away from its top, its nested scroll is stopped instead of
        // being passed to the sheet.
        if (hasScrolledContent(target)) {
            target.stopNestedScroll()
        } else {
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        }
    }
}

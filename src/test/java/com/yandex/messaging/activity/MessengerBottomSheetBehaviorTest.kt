/*
 * Exercises MessengerBottomSheetBehavior in a Robolectric activity. The behavior sits on a 100x100
 * sheet view and is paired with a separate scrim view. It is laid out once inside a throwaway
 * CoordinatorLayout and then driven by setting its state, by back presses and by clicks. Both
 * tests expect that reaching STATE_HIDDEN finishes the activity, and the scrim's background alpha
 * follows the sheet's state.
 */
package com.yandex.messaging.activity

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessengerBottomSheetBehaviorTest {
    /**
     * Each test instance builds its own activity, so isFinishing starts false in every test.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        .apply { setTheme(com.yango.driver.R.style.MessengerTheme_Light) }
    private val sheet = View(activity).apply { layoutParams = CoordinatorLayout.LayoutParams(100, 100) }
    private val scrim = View(activity)
    private val behavior = MessengerBottomSheetBehavior(activity, sheet, scrim)

    @Test
    fun expandingShowsTheScrimAndHidingOrBackClosesTheActivity() = runBlocking {
        behavior.attach(false)
        // attach is expected to install this behavior into the sheet's CoordinatorLayout params,
        // which is where a CoordinatorLayout would look for it.
        assertEquals(behavior, (sheet.layoutParams as CoordinatorLayout.LayoutParams).behavior)
        // The sheet never gets a real parent, so the test calls onLayoutChild itself with a fresh
        // CoordinatorLayout before changing any state.
        behavior.onLayoutChild(CoordinatorLayout(activity, null, 0), sheet, View.LAYOUT_DIRECTION_LTR)
        behavior.state = BottomSheetBehavior.STATE_COLLAPSED
        // awaitExpanded runs in a child coroutine; yield lets it reach its suspension point, so
        // the check below proves that a collapsed state does not resume it.
        val expanded = async { behavior.awaitExpanded() }
        yield()
        assertFalse(expanded.isCompleted)
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        expanded.await()
        // Once expanded, the scrim's background alpha is expected to be 0x99; after hiding it
        // drops to 0.
        assertEquals(0x99, scrim.background.alpha)
        assertFalse(activity.isFinishing)

        // A back press must hide the sheet rather than finish the activity directly; reaching the
        // hidden state is what makes isFinishing true.
        activity.onBackPressed()
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, behavior.state)
        assertEquals(0, scrim.background.alpha)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aTapOnTheSheetKeepsItOpenAndATapOnTheScrimCloses() {
        behavior.attach(false)
        behavior.onLayoutChild(CoordinatorLayout(activity, null, 0), sheet, View.LAYOUT_DIRECTION_LTR)
        // A click on the sheet itself is expected to change nothing, while a click on the scrim
        // hides the sheet and finishes the activity.
        sheet.performClick()
        assertFalse(activity.isFinishing)
        scrim.performClick()
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, behavior.state)
        assertTrue(activity.isFinishing)
    }
}

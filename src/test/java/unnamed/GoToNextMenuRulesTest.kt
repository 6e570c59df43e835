/*
 * Checks the chat creation toolbar controller. Its title comes from the arguments' edit mode, and
 * its "next" menu item starts hidden until the controller is told to show it.
 */
package unnamed

import android.app.Activity
import android.view.View
import com.yandex.messaging.ui.toolbar.ToolbarUi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The chat creation step's toolbar: its title follows the edit or create mode, and "next" shows only once allowed. */
@RunWith(RobolectricTestRunner::class)
class GoToNextMenuRulesTest {
    /**
     * A real activity set up by Robolectric gives the toolbar views a context.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun theTitleFollowsTheModeAndNextWaitsUntilAllowed() {
        val edit = GoToNextMenuController(ToolbarUi(activity), GoToNextArguments(isEditMode = true), ExperimentConfig())
        val create = GoToNextMenuController(ToolbarUi(activity), GoToNextArguments(isEditMode = false), ExperimentConfig())
        assertEquals("Edit chat", edit.ui.title.text.toString())
        assertEquals("New chat", create.ui.title.text.toString())
        assertEquals(View.GONE, create.ui.subtitle.visibility)
        assertEquals("Next", create.menuItem.title.toString())
        // The item exists from construction but stays invisible until setMenuItemVisible(true).
        assertFalse(create.menuItem.isVisible)
        create.setMenuItemVisible(true)
        assertTrue(create.menuItem.isVisible)
    }
}

/*
 * Checks what the application's start leaves behind under Robolectric. Five feature flags are on,
 * and the default uncaught-exception handler restarts the app as a new task on a
 * NullPointerException. A handler installed through DeviceQuirks.installRestartHandler passes
 * other exceptions to the handler it replaced, without running its restart callback.
 * restoreUncaughtHandler puts the previous handler back.
 */
package unnamed

import com.facebook.appevents.ml.ModelManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class Roots00StartTest {
    @Test
    fun theAppsStartTurnsOnTheCheckedFeaturesAndRestartsOnANullPointer() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals(listOf(true, true, true, true, true), listOf(AamFeature.enabled, RestrictiveDataFilter.enabled,
            ModelManager.enabled, EventDeactivator.enabled, IapAutoLogger.enabled))

        // The handler installed at start; !! fails the test if none is set.
        val handler = Thread.getDefaultUncaughtExceptionHandler()!!
        handler.uncaughtException(Thread.currentThread(), NullPointerException("boom"))
        // The restart shows up as the next activity the application started.
        val restart = shadowOf(app).nextStartedActivity
        assertEquals("com.yango.driver", restart.component?.packageName)
        assertTrue(restart.flags and android.content.Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        val passedOn = mutableListOf<Throwable>()
        // A recording handler is installed first, so the handler installed next has it to pass
        // exceptions on to.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> passedOn += e }
        var restarts = 0
        DeviceQuirks.installRestartHandler { restarts++ }
        val other = IllegalStateException("not a null pointer")
        Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread.currentThread(), other)
        // The IllegalStateException reaches the previous handler once, and the restart callback
        // never runs.
        assertEquals(listOf<Throwable>(other) to 0, passedOn to restarts)
        // Restores the handler so later tests do not inherit it.
        DeviceQuirks.restoreUncaughtHandler()
    }
}

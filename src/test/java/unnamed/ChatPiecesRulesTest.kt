/*
 * Rules of the chat and UI pieces: the experiment toggles' resolution order, the
 * change-role item's checks, the composite's close rules, the component search order and the
 * insets margin arithmetic.
 */
package unnamed

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.yandex.messaging.MessagingFlags
import com.yandex.messaging.domain.experiments.ExperimentsController
import com.yandex.messaging.experiments.ExperimentName
import com.squareup.moshi.Moshi
import com.yandex.messaging.internal.ChatInfo
import com.yandex.messaging.internal.storage.AppDatabaseRoom
import com.yandex.messaging.profile.ProfileModule
import com.yandex.messaging.sdk.MessagingConfiguration
import com.yandex.messaging.sdk.MessengerHost
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.fakes.RoboMenu
import org.robolectric.fakes.RoboMenuItem

@RunWith(RobolectricTestRunner::class)
class ChatPiecesRulesTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun aChatIsAvailableWhileMessagingIsOnAndItsNamespaceIsStored() {
        // Cast to AppDatabaseRoom so the test can write to its tables directly.
        val db = ProfileModule().provideAppDatabase(context, File(context.filesDir, "profile"), Moshi.Builder().build(),
            DebugCursorController(), Looper.getMainLooper()) as AppDatabaseRoom
        // Only namespace 0 gets a row; the checker accepts 0/g1 and refuses 2/g1, whose prefix has
        // no row.
        db.openHelper.writableDatabase.execSQL("INSERT INTO scope_config(namespace, version) VALUES (?, ?)", arrayOf(0, 1))
        val configuration = MessagingConfiguration(1, "host", false, false, MessagingOptions(),
            Experiments(MessengerHost.ExtraHeadersProvider()), { 0 }, { null })
        val checker = ChatAvailabilityChecker(Looper.getMainLooper(), configuration, db)
        assertEquals(listOf(true, false), listOf(checker.isChatAvailable("0/g1"), checker.isChatAvailable("2/g1")))
        db.close()
    }

    @Test
    fun experimentToggleCountsThenTakesOverrideRemoteOrDefault() {
        val controller = ExperimentsController(ExperimentToggles.provideExperimentCountersPreferences(context))
        val goloom = ExperimentName.GoloomSupport
        // With no remote value, override or forced flag the toggle is off, both times, and no
        // usage is reported.
        repeat(2) { assertFalse(ExperimentToggles.provideGoloomSupportFeature(controller, ExperimentConfig()).enabled) }
        assertTrue(controller.reporter.usages.isEmpty())
        assertFalse(controller.entries.getValue(goloom).isEnabled)

        // Once the remote config holds 1, the toggle turns on and one usage pair of key and value
        // is reported.
        controller.remoteConfig.values[goloom] = "1"
        assertTrue(ExperimentToggles.provideGoloomSupportFeature(controller, ExperimentConfig()).enabled)
        assertEquals(listOf(goloom.key to "1"), controller.reporter.usages)
        assertEquals("1", controller.entries.getValue(goloom).value)

        // An override saying false wins over the remote value, while the stored entry still shows
        // 1.
        controller.overrides[goloom] = ExperimentsController.Entry(false, null)
        assertFalse(ExperimentToggles.provideGoloomSupportFeature(controller, ExperimentConfig()).enabled)
        assertEquals("1", controller.entries.getValue(goloom).value)

        // A config that forces this flag turns the toggle on despite the false override.
        val forced = object : ExperimentConfig() {
            override fun isEnabled(flag: com.yandex.alicekit.core.experiments.ExperimentFlag<Boolean>) = flag === MessagingFlags.FORCE_GOLOOM_SUPPORT
        }
        assertTrue(ExperimentToggles.provideGoloomSupportFeature(controller, forced).enabled)
        assertEquals(4, controller.counters.getValue(goloom))
    }

    @Test
    fun changeRoleItemNeedsWritableUnrestrictedChatWithTheRight() {
        val actions = ChatActions()
        // Builds the menu for a chat with the given id, rights and read-only flag, clicks every
        // item added, and returns the titles.
        fun titles(chatId: String, rights: Int, readOnly: Boolean): List<String> {
            val menu = RoboMenu(context)
            ChangeRoleMenuItem(actions).addMenuItems(menu, "u7", readOnly, ChatInfo(1, chatId, null, 0, "u1", null, null, 0,
                rights, false, false, true, false, false, 2, false, false, false, null, false, null, null, 0, 0, 1, 1))
            (0 until menu.size()).forEach { (menu.getItem(it) as RoboMenuItem).click() }
            return (0 until menu.size()).map { menu.getItem(it).title.toString() }
        }
        // The item appears only with the CHANGE_ROLE right, a writable chat and a 0/ id; being
        // read-only, having a 2/ id, or holding only WRITE each remove it.
        assertEquals(listOf("Change role"), titles("0/g", ChatRights.CHANGE_ROLE, false))
        assertEquals(emptyList<String>(), titles("0/g", ChatRights.CHANGE_ROLE, true))
        assertEquals(emptyList<String>(), titles("2/s", ChatRights.CHANGE_ROLE, false))
        assertEquals(emptyList<String>(), titles("0/g", ChatRights.WRITE, false))
        // Only the one item that was shown got clicked, so u7 is recorded once.
        assertEquals(listOf("u7"), actions.changeRoleOpened)
    }

    @Test
    fun compositeClosesInOrderAndRefusesAddsAfterClose() {
        val closed = mutableListOf<Int>()
        val composite = CompositeDisposable()
        composite.add { closed += 1 }
        // EMPTY_RELEASABLE is accepted alongside the lambdas and releases nothing visible.
        composite.add(Releasable.EMPTY_RELEASABLE)
        composite.add { closed += 2 }
        composite.close()
        composite.close()
        // Closing twice still runs each release once, in the order added.
        assertEquals(listOf(1, 2), closed)
        // Adding after close is refused with IllegalArgumentException.
        assertTrue(runCatching { composite.add { } }.exceptionOrNull() is IllegalArgumentException)
    }

    /**
     * Host and Outer both implement Runnable, so the finder can match at the fragment, parent and
     * activity levels.
     */
    class Host : FragmentActivity(), Runnable {
        override fun run() = Unit
    }

    class Outer : Fragment(), Runnable {
        override fun run() = Unit
    }

    @Test
    fun componentFinderSkipsTheFragmentItselfThenTriesParentsActivityApplication() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val outer = Outer()
        host.supportFragmentManager.beginTransaction().p(1, outer).commit()
        val inner = Outer()
        outer.childFragmentManager.beginTransaction().p(2, inner).commit()
        // Searching from inner skips inner and finds its parent fragment; from outer it reaches
        // the hosting activity; Application is found as the app context; a type no level
        // implements throws.
        assertSame(outer, ComponentFinder.find(Runnable::class.java, inner))
        assertSame(host, ComponentFinder.find(Runnable::class.java, outer))
        assertSame(context, ComponentFinder.find(android.app.Application::class.java, outer))
        assertTrue(runCatching { ComponentFinder.find(CharSequence::class.java, inner) }.exceptionOrNull() is IllegalArgumentException)
    }

    @Test
    fun insetsAddToTheInitialMarginOnEveryDispatch() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val frame = FrameLayout(activity).also(activity::setContentView)
        val view = View(activity).apply { layoutParams = FrameLayout.LayoutParams(10, 10).apply { bottomMargin = 8 } }
        frame.addView(view)
        // Called once, before any insets arrive, while the bottom margin is still 8.
        view.applyTopInsets()
        val insets = WindowInsets.Builder().setInsets(WindowInsets.Type.systemBars(), android.graphics.Insets.of(0, 0, 0, 48)).build()
        repeat(2) { view.dispatchApplyWindowInsets(insets) }
        // Two dispatches give 8 + 48 = 56, not 8 + 48 + 48 = 104, because the inset is added to
        // the initial margin each time, not to the current one.
        assertEquals(56, (view.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin)
    }
}

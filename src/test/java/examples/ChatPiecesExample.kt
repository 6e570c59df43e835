/*
 * The example of the chat and UI pieces that carry logic: calls them on input made
 * here and prints what they return. Run:
 *   mvn -o -q test -Dtest=examples.ChatPiecesExample
 */
package examples

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.squareup.moshi.Moshi
import com.yandex.messaging.activity.MessengerActivity
import com.yandex.messaging.navigation.MessengerFragment
import com.yandex.messaging.navigation.ScreenArguments
import com.yandex.messaging.navigation.lib.Screen
import kotlinx.coroutines.CompletableDeferred
import com.yandex.messaging.MessagingFlags
import com.yandex.messaging.domain.experiments.ExperimentsController
import com.yandex.messaging.experiments.ExperimentName
import com.yandex.messaging.internal.ChatInfo
import com.yandex.messaging.internal.storage.StorageComponent
import com.yandex.messaging.miniapps.ThemeParamsBuilder
import com.yandex.messaging.miniapps.js.messages.MiniAppMessageError
import com.yandex.messaging.profile.ProfileModule
import com.yandex.messaging.sdk.MessagingConfiguration
import com.yandex.messaging.sdk.MessengerHost
import io.appmetrica.analytics.AppMetricaYandex
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.fakes.RoboMenu
import unnamed.*

@RunWith(RobolectricTestRunner::class)
class ChatPiecesExample {
    // Robolectric's application, used wherever a plain Context is enough; pieces that need a
    // window get activities built further down.
    private val context = RuntimeEnvironment.getApplication()

    // Also a Runnable, so a lookup for Runnable that climbs from a fragment inside it can stop at
    // this activity.
    class HostActivity : FragmentActivity(), Runnable {
        // The body is empty because only the interface matters to the lookup.
        override fun run() = Unit
    }

    // Gives the lookup a Runnable one level above the plain child fragment, ahead of the activity.
    class ParentFragment : Fragment(), Runnable {
        override fun run() = Unit
    }

    // Runs every piece in turn and only prints, with no assertions, so a changed result shows up
    // only in the output.
    @Test
    fun run() {
        // CompositeDisposable: closes in insertion order; the shared empty releasable is not kept.
        val closed = mutableListOf<String>()
        val disposables = CompositeDisposable()
        // Each lambda is taken as a releasable and appends its name, so the printed list shows the
        // order in which close ran them.
        disposables.add { closed += "socket" }
        disposables.add(Releasable.EMPTY_RELEASABLE)
        disposables.add { closed += "timer" }
        // The later add is wrapped in runCatching, so the print shows the exception it raises, or
        // null if it succeeds.
        disposables.close()
        println("CompositeDisposable closed: $closed; add after close: ${runCatching { disposables.add { } }.exceptionOrNull()}")

        // MiniAppMessageFactory: registration with the language and theme, empty and error responses.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get().apply { setTheme(com.yango.driver.R.style.MessengerTheme_Light) }
        // Takes the activity after MessengerTheme_Light is applied, so the builder reads its theme
        // parameters from that theme.
        val factory = MiniAppMessageFactory(MiniAppConfiguration(), MiniAppUrlContainer(), ThemeParamsBuilder(activity))
        // Only the first 160 characters are printed, to keep the output to one line.
        println("MiniApp registration(null): ${factory.buildRegistrationMessage(null).toString().take(160)}...")
        // With a request id, only the id field of the message is printed.
        println("MiniApp registration(req-7) id: ${factory.buildRegistrationMessage("req-7").getString("id")}")
        // run makes the response the receiver, so four getString calls fit in one template;
        // getString throws JSONException if any of the fields is absent.
        println("MiniApp empty response to r1: ${factory.buildEmptyResponse("r1").run { "type=${getString("type")} refId=${getString("refId")} data=${getString("data")} error=${getString("error")}" }}")
        println("MiniApp error response to r2: error=${factory.buildErrorResponse("r2", MiniAppMessageError("access denied")).getString("error")}")

        // ChangeRoleMenuItem: the item shows only for a writable, unrestricted chat with the ChangeRole right.
        val actions = ChatActions()
        // One item over one shared ChatActions, so the clicks from all four cases collect in
        // actions.changeRoleOpened.
        val item = ChangeRoleMenuItem(actions)
        // Every positional argument except chat id and rights is the same in all cases, so the
        // menu differences come only from those two values and readOnly.
        fun info(chatId: String, rights: Int) = ChatInfo(1, chatId, null, 0, "u1", null, null, 0, rights, false, false, true,
            false, false, 2, false, false, false, null, false, null, null, 0, 0, 1, 1)
        // Each case changes exactly one condition from the first: the read-only flag, the right
        // granted, or the chat id.
        for ((label, chat, rights, readOnly) in listOf(
            Quad("group with right", "0/g1", ChatRights.CHANGE_ROLE, false),
            Quad("read-only", "0/g1", ChatRights.CHANGE_ROLE, true),
            Quad("no right", "0/g1", ChatRights.WRITE, false),
            Quad("secret chat", "1/s1", ChatRights.CHANGE_ROLE, false),
        )) {
            // A fresh menu for each case, so titles from one case never carry into the next.
            val menu = RoboMenu(context)
            item.addMenuItems(menu, "user-42", readOnly, info(chat, rights))
            val titles = (0 until menu.size()).map { menu.getItem(it).title.toString() }
            // Only the first item is clicked, and only when one exists, so the list printed after
            // the loop grows only for cases that showed an item.
            if (menu.size() > 0) menu.getItem(0).let { (it as org.robolectric.fakes.RoboMenuItem).click() }
            println("ChangeRoleMenuItem $label: $titles")
        }
        println("ChangeRoleMenuItem clicks opened change-role for: ${actions.changeRoleOpened}")

        // ComponentFinder: parent fragments first, then the activity, then the application.
        val host = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        // Implements Runnable, unlike the plain child fragment added under it.
        val parent = ParentFragment()
        // A fresh generated id per container keeps the parent's and the child's containers apart.
        host.supportFragmentManager.beginTransaction().p(View.generateViewId(), parent).commit()
        // A plain Fragment is not a Runnable, so a lookup for Runnable must climb past it.
        val child = Fragment()
        parent.childFragmentManager.beginTransaction().p(View.generateViewId(), child).commit()
        // The three lookups vary only the start fragment and the wanted type, so the printed class
        // names show where each search stopped.
        println("ComponentFinder Runnable for the child: ${ComponentFinder.find(Runnable::class.java, child).javaClass.simpleName}")
        println("ComponentFinder Runnable for the parent: ${ComponentFinder.find(Runnable::class.java, parent).javaClass.simpleName}")
        println("ComponentFinder Context for the child: ${ComponentFinder.find(Context::class.java, child).javaClass.simpleName}")
        // None of the child, its parent, the activity or the application is a CharSequence, so
        // this shows the failure path; runCatching prints the exception instead of ending the run.
        println("ComponentFinder CharSequence: ${runCatching { ComponentFinder.find(CharSequence::class.java, child) }.exceptionOrNull()}")

        // ExperimentToggles: counted usage (reported from the third), override, remote value, forced flag.
        val controller = ExperimentsController(ExperimentToggles.provideExperimentCountersPreferences(context))
        // One controller serves every call below, so usage counts, remote values and overrides
        // pile up across the whole section.
        val config = ExperimentConfig()
        // Three calls in a row, with the full usage report list printed after each, show from
        // which call a report appears.
        repeat(3) {
            val feature = ExperimentToggles.provideGoloomSupportFeature(controller, config)
            println("ExperimentToggles goloom call ${it + 1}: enabled=${feature.enabled}, usage reports=${controller.reporter.usages}")
        }
        // The remote value is the JSON {"on":true}; the print shows both the resulting flag and
        // what the controller keeps in entries for the name.
        controller.remoteConfig.values[ExperimentName.GoloomSupport] = "{\"on\":true}"
        println("ExperimentToggles goloom with a remote value: enabled=${ExperimentToggles.provideGoloomSupportFeature(controller, config).enabled}, stored value=${controller.entries[ExperimentName.GoloomSupport]?.value}")
        // The override is set while the remote value is still present, so the print shows which of
        // the two decides the result.
        controller.overrides[ExperimentName.GoloomSupport] = ExperimentsController.Entry(false, null)
        println("ExperimentToggles goloom overridden off: enabled=${ExperimentToggles.provideGoloomSupportFeature(controller, config).enabled}")
        // isEnabled compares by identity and is true only for FORCE_GOLOOM_SUPPORT, so every other
        // flag reads false.
        val forced = object : ExperimentConfig() {
            override fun isEnabled(flag: com.yandex.alicekit.core.experiments.ExperimentFlag<Boolean>) = flag === MessagingFlags.FORCE_GOLOOM_SUPPORT
        }
        println("ExperimentToggles goloom forced: enabled=${ExperimentToggles.provideGoloomSupportFeature(controller, forced).enabled}")
        // The other providers, each with its gate passed: counting, a remote value, an override off.
        val gatesOn = object : ExperimentConfig() {
            // Opens just these two flags, again compared by identity; all others stay off.
            override fun isEnabled(flag: com.yandex.alicekit.core.experiments.ExperimentFlag<Boolean>) =
                flag === ExperimentConfigUtils.EXPERIMENT_VERSION || flag === ExperimentConfigUtils.STATUSES
        }
        // Built once and handed to the status provider inside a lambda, so every status call
        // receives this same toggle.
        val statusesOn = ExperimentToggles.provideStatusesFeatureToggle(gatesOn)
        // Each lambda builds its feature anew, so every call runs the provider again instead of
        // reusing a feature object.
        val providers: List<Pair<ExperimentName, () -> Any>> = listOf(
            ExperimentName.Bool to { ExperimentToggles.provideBoolFeature(controller).isEnabled() },
            ExperimentName.Status to { ExperimentToggles.provideStatusFeature({ statusesOn }, controller).isEnabled() },
            ExperimentName.Config to { ExperimentToggles.provideConfigFeature(gatesOn, controller).enabled },
            ExperimentName.Direct to { ExperimentToggles.provideDirectFeature(controller).enabled },
            ExperimentName.Simple to { ExperimentToggles.provideSimpleFeature(controller).enabled },
            ExperimentName.Basic to { ExperimentToggles.provideBasicFeature(controller).enabled },
        )
        // Repeats the goloom sequence for each name: three counted calls, then a remote value,
        // then an override.
        for ((name, provide) in providers) {
            // List(3) calls the provider three times in order and keeps each result.
            val calls = List(3) { provide() }
            // The report list is shared by all names, so only reports whose first element equals
            // this name's key are counted.
            val usages = controller.reporter.usages.count { it.first == name.key }
            // Stored only after the counted calls, so those three never see a remote value.
            controller.remoteConfig.values[name] = "{\"on\":true}"
            val remote = provide()
            val stored = controller.entries[name]?.value
            // Set last and never removed, so the override stays in place while later names run.
            controller.overrides[name] = ExperimentsController.Entry(false, null)
            println("ExperimentToggles ${name.featureClass.simpleName} ($name): three calls enabled=$calls, usage reports=$usages; " +
                "remote value: enabled=$remote, stored value=$stored; overridden off: enabled=${provide()}")
        }

        // AppMetricaReporter: the reporter for its key gets every call, the interceptor sessions, errors and events.
        val seen = mutableListOf<String>()
        // The interceptor only appends what it receives to seen, in call order.
        val reporter = AppMetricaReporter(context, object : MetricaInterceptor {
            override fun onPauseSession() { seen += "pause" }
            override fun onResumeSession() { seen += "resume" }
            override fun onReportError(error: String, e: Throwable?) { seen += "error $error" }
            override fun onReportEvent(event: String, params: Map<String, Any>?) { seen += "event $event $params" }
        })
        // The calls span an event, an event with parameters, an error, a pause and two settings,
        // so both prints below have something in each field.
        reporter.reportEvent("chat_opened")
        reporter.reportEventWithParams("message_sent", mapOf("length" to 12))
        reporter.reportError("upload_failed", IllegalStateException("timeout"))
        reporter.pause()
        reporter.setAppEnvironmentValue("build", "debug")
        reporter.setUserProfileId("driver-1")
        // getValue throws NoSuchElementException if no reporter exists under this key, so the
        // print depends on the calls above having created one.
        val yandexReporter = AppMetricaYandex.reporters.getValue("YOUR_APPMETRICA_API_KEY")
        println("AppMetricaReporter interceptor: $seen")
        println("AppMetricaReporter reporter: events=${yandexReporter.events}, errors=${yandexReporter.errors.map { it.first }}, paused=${yandexReporter.paused}, env=${yandexReporter.environment}, profile=${yandexReporter.userProfileId}")

        // ChatAvailabilityChecker: on the logic looper, over the profile's database.
        val db = ProfileModule().provideAppDatabase(context, File(context.filesDir, "profile"), Moshi.Builder().build(),
            DebugCursorController(), Looper.getMainLooper()) as StorageComponent
        // The checker gets the same main looper the database was built with.
        val checker = ChatAvailabilityChecker(Looper.getMainLooper(), configuration(), db)
        // The chat id is the group id used in the menu cases above.
        println("ChatAvailabilityChecker isAvailable: ${checker.isAvailable()}, isChatAvailable(0/g1): ${checker.isChatAvailable("0/g1")}")
        (db as com.yandex.messaging.internal.storage.AppDatabaseRoom).close()

        // Insets helpers: margins and padding from the initial state plus the dispatched insets.
        val frame = FrameLayout(activity)
        // Puts the frame in the activity's content view, so both views sit in the window's
        // hierarchy.
        activity.setContentView(frame)
        // The initial bottom margin of 8 is the base the insets are added to.
        val panel = View(activity).apply { layoutParams = FrameLayout.LayoutParams(100, 100).apply { bottomMargin = 8; topMargin = 0 } }
        // The initial bottom padding of 10 is the base for the list.
        val list = View(activity).apply { setPadding(4, 4, 4, 10) }
        frame.addView(panel)
        frame.addView(list)
        // Both helpers are installed before any dispatch, so the first dispatch already applies
        // them.
        panel.applyTopInsets()
        list.applyBottomPadding()
        // System bars of 24 at the top and 48 at the bottom; only the bottom values appear in the
        // print.
        val insets = WindowInsets.Builder().setInsets(WindowInsets.Type.systemBars(), android.graphics.Insets.of(0, 24, 0, 48)).build()
        // Dispatching twice tells the two behaviours apart: adding to the initial state gives 8 +
        // 48 = 56 and 10 + 48 = 58, while adding to the last result would give 104 and 106.
        repeat(2) {
            panel.dispatchApplyWindowInsets(insets)
            list.dispatchApplyWindowInsets(insets)
        }
        println("Insets: panel bottom margin 8 + 48 = ${(panel.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin} (after two dispatches); list bottom padding 10 + 48 = ${list.paddingBottom}")

        // ReturnIntentFactory: a plain launch intent without a shown screen; with one, the back stack and each screen's arguments.
        val messenger = Robolectric.buildActivity(MessengerActivity::class.java).setup().get()
        // The factory reads its screens from this navigator, filled further down.
        val navigator = MessengerNavigator()
        val returnIntents = ReturnIntentFactory(messenger, navigator)
        // Printed while shownFragment is still unset.
        returnIntents.get().let { println("ReturnIntentFactory, no screen shown: action=${it.action}, component=${it.component?.shortClassName}, extras=${it.extras}") }
        // Registered under "chat", the same name as the Screen pushed below.
        registerScreen(ChatScreen::class, "chat")
        // Both the shown fragment and the back stack are in place before the second get.
        messenger.shownFragment = ChatScreen(messenger)
        // The chat screen carries ChatArgs with id 0/g1; the chatlist screen after it carries no
        // arguments.
        navigator.screens += Screen("chat", ChatArgs("0/g1"))
        navigator.screens += Screen("chatlist", null)
        returnIntents.get().let {
            // getParcelableArrayListExtra without a class argument is deprecated on newer SDK
            // levels, hence the suppression.
            @Suppress("DEPRECATION")
            println("ReturnIntentFactory, chat shown: action=${it.action}, screens=${it.getParcelableArrayListExtra<Screen>("Messenger.ReturnIntent.Data.Screens")}, " +
                "args=${it.getParcelableArrayListExtra<ChatArgs>("Messenger.ReturnIntent.Data.Screen.Args")}")
        }

        // Bricks: a view as a brick, and a context's placeholder brick.
        val brickView = View(activity)
        // The first part compares with ===, so it is true only when toBrick hands back the very
        // same view object.
        println("Bricks toBrick keeps the view: ${brickView.toBrick().c1() === brickView}; createBrick view: ${context.createBrick().c1().let { "${it.javaClass.simpleName} visibility=${it.visibility}" }}")
    }

    // Only needs to exist as the shown fragment for the return intent, so createBrick returns
    // Unit.
    class ChatScreen(activity: Activity) : MessengerFragment<ChatArgs>(activity, ProxyCheckDeferred(CompletableDeferred())) {
        override suspend fun createBrick(): Any = Unit
    }

    // Parcelable arguments for the chat screen; the factory puts them into the intent.
    data class ChatArgs(val chatId: String) : ScreenArguments {
        /**
         * 0 because the object holds no file descriptors.
         */
        override fun describeContents() = 0
        /**
         * Writes only chatId.
         */
        override fun writeToParcel(dest: android.os.Parcel, flags: Int) = dest.writeString(chatId)
    }

    // One menu case; the four fields match the destructuring order in the loop.
    private data class Quad(val label: String, val chat: String, val rights: Int, val readOnly: Boolean)

    // A positional configuration for the availability checker, with lambdas that return 0 and
    // null.
    private fun configuration() = MessagingConfiguration(1, "host", false, false, MessagingOptions(), Experiments(MessengerHost.ExtraHeadersProvider()), { 0 }, { null })
}

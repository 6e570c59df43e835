/*
 * Drives the sign-in plugin's method channel from the Dart side of a cached Flutter engine under
 * Robolectric, and checks its replies and the events it streams. `call` turns each reply into its
 * text form so that whole replies can be compared as strings. `userOnScreen` plays the screens the
 * plugin starts: it builds the started activity, fills in or cancels its form, and hands the
 * result back to the host activity. The host MainActivity must exist before any screen can be
 * shown, and `signIn` must run before the token, URL and account calls for that uid.
 */
package ru.brarinor.yandex_passport

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.yandex.passport.internal.flags.experiments.ExperimentsInternalTestActivity
import io.flutter.driver.DartSide
import io.flutter.embedding.engine.FlutterEngineCache
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.yandex.taximeter.yandex_driver.MainActivity

@RunWith(RobolectricTestRunner::class)
class YandexPassportPluginTest {
    /**
     * The engine is looked up in FlutterEngineCache by its id; the `!!` fails the test class at
     * construction if no engine was cached under that id.
     */
    private val dart = DartSide(FlutterEngineCache.getInstance().get("flutter_yandex_driver_ui_engine")!!)

    /**
     * Returns the reply's toString text, such as "success null" or "error errorNoActivity: null",
     * which the tests compare whole.
     */
    private fun call(method: String, arguments: Any? = null) = dart.call(CHANNEL, method, arguments).toString()

    /** The user on the sign-in screen that the app started: types [answer] and presses the button, or goes back. */
    private fun userOnScreen(activity: Activity, answer: String?) {
        // Takes the next activity that the host started for a result from the host's Robolectric
        // shadow.
        val started = shadowOf(activity).nextStartedActivityForResult
        @Suppress("UNCHECKED_CAST")
        val screen = Robolectric.buildActivity(Class.forName(started.intent.component!!.className) as Class<Activity>, started.intent).setup().get()
        // A null answer stands for the user going back, so the screen sets its own result code.
        if (answer == null) screen.onBackPressed() else {
            // Relies on the screen's layout: the content root's first child is a LinearLayout with
            // the EditText at index 0 and the Button at index 1. Another layout fails with a
            // ClassCastException.
            val form = screen.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0) as LinearLayout
            (form.getChildAt(0) as EditText).setText(answer)
            (form.getChildAt(1) as Button).performClick()
        }
        // Delivers the screen's result code and data to the host as the answer to the original
        // intent. This is what lets the plugin see the outcome.
        shadowOf(activity).receiveResult(started.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        // Idles the Dart side after delivery so that the callers' next checks see the effects of
        // the result.
        DartSide.idle()
    }

    /**
     * Signs in by typing the uid as text on the login screen. The account then carries that number
     * as its uid, as the getAccount check in the first test shows for "4001234".
     */
    private fun signIn(activity: Activity, uid: Long) {
        assertEquals("success null", call("showLoginScreen"))
        userOnScreen(activity, uid.toString())
    }

    @Test
    fun loginScreenSendsTheUidTheUserSignedInWith() {
        // Collects every event on the login results stream, in order, for the comparison at the
        // end.
        val logins = dart.listen("yandex_passport/login_results")
        assertEquals("success null", call("initialize", mapOf("config" to mapOf("environment" to "production"), "isTestEnvironment" to true)))
        assertEquals("success null", call("activate"))
        // No activity exists yet, so showing a screen fails. The MainActivity is built only after
        // this check.
        assertEquals("error errorNoActivity: null", call("showLoginScreen"))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        assertEquals("success null", call("showLoginScreen"))
        // A second showLoginScreen while the first screen is still unfinished is refused with this
        // exact message.
        assertEquals("error errorScreenAlreadyShown: showLoginScreen was called before, activity is not finished yet. Ignoring request",
            call("showLoginScreen"))
        userOnScreen(activity, "4001234")
        assertEquals("success null", call("showLoginScreen"))
        // Going back yields a "cancelled" event with uid 0.
        userOnScreen(activity, null)
        assertEquals(listOf(mapOf("result" to "ok", "uid" to 4001234L), mapOf("result" to "cancelled", "uid" to 0L)), logins)
        // The account reports the environment from the initialize config, and phoneNumber stays
        // null until a phone is bound.
        assertEquals("success {account={environment=production, phoneNumber=null, uid=4001234}, type=success}",
            call("getAccount", mapOf("uid" to 4001234L)))
    }

    @Test
    fun bindPhoneScreenSendsThePhoneAndTheAccountKeepsIt() {
        val binds = dart.listen("yandex_passport/bind_phone_results")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        signIn(activity, 77)
        // The uid is passed as an Int here, while the login test uses a Long; both are accepted.
        assertEquals("success null", call("showBindPhoneScreen", mapOf("uid" to 77)))
        userOnScreen(activity, "+79990001122")
        assertEquals(listOf(mapOf("result" to "ok", "phoneNumber" to "+79990001122")), binds)
        // The bound phone is read back from the "account" map inside the getAccount reply.
        assertEquals("+79990001122", ((dart.call(CHANNEL, "getAccount", mapOf("uid" to 77)).value as Map<*, *>)["account"] as Map<*, *>)["phoneNumber"])
    }

    @Test
    fun tokensAndAuthUrlOnlyForSignedInAccounts() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        signIn(activity, 5)
        val token = dart.call(CHANNEL, "getToken", mapOf("uid" to 5)).value as Map<*, *>
        assertEquals("success", token["type"])
        // Asking twice without dropping gives an equal token map.
        assertEquals(token, dart.call(CHANNEL, "getToken", mapOf("uid" to 5)).value)
        // After dropToken, getToken still succeeds but returns a token map different from the
        // dropped one.
        assertEquals("success null", call("dropToken", mapOf("token" to token["token"])))
        assertEquals("success", (dart.call(CHANNEL, "getToken", mapOf("uid" to 5)).value as Map<*, *>)["type"])
        assertEquals(false, token == dart.call(CHANNEL, "getToken", mapOf("uid" to 5)).value)
        // uid 6 never signed in, so the reply is "anotherError" with a null token.
        assertEquals("success {token=null, type=anotherError}", call("getToken", mapOf("uid" to 6)))

        val badHost = dart.call(CHANNEL, "configureHosts", mapOf("frontendUrl" to "https://")).value as Map<*, *>
        assertEquals("runtimeUnknown" to "Invalid host URL: FRONTEND=https://", badHost["type"] to badHost["message"])
        assertEquals("success {type=success}", call("configureHosts", mapOf("frontendUrl" to "passport.example.net")))
        // The auth URL is built as https, then the configured host, then
        // /auth/session/?uid=5&retpath= with the return URL percent-encoded: ":" becomes %3A and
        // "/" becomes %2F.
        assertEquals("success {type=success, url=https://passport.example.net/auth/session/?uid=5&retpath=https%3A%2F%2Fa.example%2F}",
            call("getAuthUrl", mapOf("uid" to 5, "returnUrl" to "https://a.example/")))

        // After tryLogout the account is known but not authorized: getToken gives anotherError,
        // and getAuthUrl separates accountNotAuthorizedError (uid 5) from accountNotFoundError
        // (uid 6).
        assertEquals("success {type=success}", call("tryLogout", mapOf("uid" to 5)))
        assertEquals("success {token=null, type=anotherError}", call("getToken", mapOf("uid" to 5)))
        assertEquals("success {type=accountNotAuthorizedError, url=null}", call("getAuthUrl", mapOf("uid" to 5, "returnUrl" to "https://a.example/")))
        assertEquals("success {type=accountNotFoundError, url=null}", call("getAuthUrl", mapOf("uid" to 6, "returnUrl" to "https://a.example/")))
    }

    @Test
    fun removedAccountsAreGone() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        signIn(activity, 9)
        // The first removal succeeds. After it, a second removeAccount and getAccount both report
        // accountNotFound, and tryLogout reports anotherError.
        assertEquals("success {type=success}", call("removeAccount", mapOf("uid" to 9)))
        for (method in listOf("removeAccount", "getAccount")) {
            val reply = dart.call(CHANNEL, method, mapOf("uid" to 9)).value as Map<*, *>
            assertEquals("accountNotFound", reply["type"])
        }
        assertEquals("anotherError", (dart.call(CHANNEL, "tryLogout", mapOf("uid" to 9)).value as Map<*, *>)["type"])
    }

    @Test
    fun experimentsScreenOpensInItsOwnTask() {
        assertEquals("success null", call("showExperimentsScreen"))
        // The experiments screen is started from the application rather than an activity, so it
        // must carry FLAG_ACTIVITY_NEW_TASK. The next check masks out only that flag.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ExperimentsInternalTestActivity::class.java.name, started.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
        // getUid has no handler in the plugin, so the channel answers notImplemented.
        assertEquals("notImplemented", call("getUid"))
    }

    private companion object {
        const val CHANNEL = "yandex_passport"
    }
}

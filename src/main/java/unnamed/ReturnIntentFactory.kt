/*
 * Builds the intent for returning to MessengerActivity. When the activity is a MessengerActivity
 * with a current fragment, the intent carries the navigator's back stack, each screen's arguments
 * and a return action. Otherwise it is a plain launch intent. get passes either one through
 * ActivityStarter.prepareIntent.
 */
package unnamed

import android.app.Activity
import android.content.Intent
import com.yandex.messaging.activity.MessengerActivity
import com.yandex.messaging.navigation.MessengerFragment
import com.yandex.messaging.navigation.ScreenArguments
import com.yandex.messaging.navigation.lib.Screen

internal class ReturnIntentFactory(private val activity: Activity, private val navigator: MessengerNavigator) : IntentProvider {
    private val messengerActivity: MessengerActivity? = activity as? MessengerActivity
    private fun buildReturnIntent(currentFragment: MessengerFragment<out ScreenArguments>): Intent {
        val screens: ArrayList<Screen> = ArrayList(navigator.backStack())
        // The argument list is built in the same order as the screens, so index i of both extras
        // describes the same screen.
        val screenArgs = ArrayList(screens.map { it.arguments() })
        // Asserts that the first back-stack entry is the current fragment's screen. first() throws
        // NoSuchElementException when the back stack is empty.
        Assertions.assertTrue(screens.first().key() == screenFor(currentFragment::class).key())
        val props = ActivityProps.createIntent(activity, MessengerActivity::class.java)
        props.putParcelableArrayListExtra("Messenger.ReturnIntent.Data.Screens", screens)
        props.putParcelableArrayListExtra("Messenger.ReturnIntent.Data.Screen.Args", screenArgs)
        props.action = "Messenger.ReturnIntent"
        return props
    }

    private fun buildIntent(): Intent {
        return messengerActivity?.currentFragment()?.let { fragment ->
            buildReturnIntent(fragment)
        } ?: ActivityProps.createIntent(activity, MessengerActivity::class.java)
    }

    override fun get(): Intent = ActivityStarter.prepareIntent(buildIntent())
}

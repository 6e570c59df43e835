// Stand-in for the chat SDK's navigation helper screenFor (the rest of the maker's library): the
// screen registered for a fragment class (registerScreen), by its key, with no arguments.
package unnamed

import com.yandex.messaging.navigation.lib.Screen
import kotlin.reflect.KClass

private val screens = mutableMapOf<KClass<*>, String>()

fun registerScreen(fragmentClass: KClass<*>, key: String) {
    screens[fragmentClass] = key
}

fun screenFor(fragmentClass: KClass<*>): Screen = Screen(screens[fragmentClass] ?: error("no screen for $fragmentClass"), null)

// Stand-in for the chat SDK's MessengerNavigator (the rest of the maker's library): moves between the MessengerActivity's screens, made by the activity scope's
// graph; it keeps what it is given, and the back stack of screens it was given (the latest first).
package unnamed

import com.yandex.messaging.navigation.lib.Screen

@Suppress("unused")
class MessengerNavigator(vararg val given: Any?) {
    val screens = mutableListOf<Screen>()

    fun backStack(): List<Screen> = screens
}

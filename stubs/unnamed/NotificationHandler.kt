// Stand-in for the chat SDK's NotificationHandler (the rest of the maker's library): handles a tap
// on one of the SDK's notifications; the notifications are not rebuilt, so it keeps the intent.
package unnamed

import android.content.Intent

class NotificationHandler {
    var handled: Intent? = null
        private set

    fun handle(intent: Intent) {
        handled = intent
    }
}

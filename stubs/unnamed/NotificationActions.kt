// Stand-ins for the chat SDK's notification actions (the rest of the maker's library): turning all
// of the user's chat notifications on or off (at once, or synced with the backend), and the
// holder that performs actions, which keeps them in order for the backend that can't be had.
package unnamed

class NotificationsEnabledAction(val enabled: Boolean)

class NotificationsEnabledSyncAction(val enabled: Boolean)

class StateAction {
    val performed = java.util.concurrent.CopyOnWriteArrayList<Any>()

    fun perform(action: Any) {
        performed += action
    }
}

/** Whether the personal statuses feature is on. */
class StatusesFeatureToggle(private val enabled: Boolean = false) {
    fun isEnabled(): Boolean = enabled
}

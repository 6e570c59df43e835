// Stand-in for the chat SDK's ProfileStateNotifier (the rest of the maker's library), made by the SDK's graph; it keeps what it is given.
package unnamed

@Suppress("unused")
class ProfileStateNotifier(
    private val profileStateMonitor: ProfileStateMonitor,
)

// Stand-in for the chat SDK's ProfileStateMonitor (the rest of the maker's library), made by the SDK's graph; it keeps what it is given.
package unnamed

import com.yandex.messaging.profile.ProfileHolder

@Suppress("unused")
class ProfileStateMonitor(
    private val profileHolder: ProfileHolder,
    private val coroutineScopes: CoroutineScopes,
)

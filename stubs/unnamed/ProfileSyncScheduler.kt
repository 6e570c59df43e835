// Stand-in for the chat SDK's ProfileSyncScheduler (the rest of the maker's library), made by the SDK's graph; it keeps what it is given.
package unnamed

import com.yandex.messaging.profile.ProfileHolder

@Suppress("unused")
class ProfileSyncScheduler(
    private val profileHolder: ProfileHolder,
    private val coroutineDispatchers: CoroutineDispatchers,
)

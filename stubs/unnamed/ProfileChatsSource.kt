// Stand-in for the chat SDK's ProfileChatsSource (the rest of the maker's library), made by the SDK's graph; it keeps what it is given.
package unnamed

import com.yandex.messaging.profile.ProfileHolder

@Suppress("unused")
class ProfileChatsSource(
    private val profileHolder: ProfileHolder,
)

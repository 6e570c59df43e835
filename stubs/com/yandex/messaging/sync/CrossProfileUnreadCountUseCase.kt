// Stand-in for the chat SDK's CrossProfileUnreadCountUseCase (the rest of the maker's library), made by the SDK's graph; it keeps what it is given.
package com.yandex.messaging.sync

import com.yandex.messaging.profile.ProfileHolder
import unnamed.CoroutineDispatchers

@Suppress("unused")
class CrossProfileUnreadCountUseCase(
    private val profileHolder: ProfileHolder,
    private val coroutineDispatchers: CoroutineDispatchers,
)

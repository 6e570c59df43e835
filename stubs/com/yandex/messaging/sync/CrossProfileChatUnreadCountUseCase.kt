// Stand-in for the chat SDK's CrossProfileChatUnreadCountUseCase (the rest of the maker's library), made by the SDK's graph; it keeps what it is given.
package com.yandex.messaging.sync

import unnamed.CoroutineDispatchers
import unnamed.ProfileChatsSource

@Suppress("unused")
class CrossProfileChatUnreadCountUseCase(
    private val profileChatsSource: ProfileChatsSource,
    private val coroutineDispatchers: CoroutineDispatchers,
)

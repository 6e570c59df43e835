// Stand-in for the chat SDK's IsOrganizationUpdateAvailableUseCase (the rest of the maker's library): whether a chat's
// organization may be changed, as the chat backend (a server that can't be had) would say; it answers what it was set to.
package com.yandex.messaging.domain.chat

import com.yandex.messaging.ChatRequest
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class IsOrganizationUpdateAvailableUseCase {
    val available = MutableStateFlow(false)

    operator fun invoke(@Suppress("UNUSED_PARAMETER") chatRequest: ChatRequest): StateFlow<Boolean> = available
}

// Stand-in for the chat SDK's GetConnectionStatusUseCase (the rest of the maker's library), a type the profile graph
// holds a provider of: the connection to the chat backend; the backend is the in-memory stand-in, which is always
// reached, unless a status is set.
package com.yandex.messaging.internal

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import unnamed.ConnectionStatus

class GetConnectionStatusUseCase {
    val status = MutableStateFlow(ConnectionStatus.Connected)

    operator fun invoke(@Suppress("UNUSED_PARAMETER") params: Unit): StateFlow<ConnectionStatus> = status
}

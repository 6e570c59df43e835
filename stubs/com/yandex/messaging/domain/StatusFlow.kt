// Stand-in for the chat SDK's statusFlow (the rest of the maker's library): the signed-in user's status as it changes.
package com.yandex.messaging.domain

import com.yandex.messaging.domain.statuses.GetCurrentPersonalStatusUseCase

fun GetCurrentPersonalStatusUseCase.statusFlow() = invoke(Unit)

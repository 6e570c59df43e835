// Stand-in for the chat SDK's use-case flow helpers (the rest of the maker's library): asFlow runs a
// use case without parameters and hands on its flow.
package com.yandex.messaging.domain

import com.yandex.messaging.domain.statuses.GetCurrentPersonalStatusUseCase
import com.yandex.messaging.domain.statuses.GetPersonalStatusesUseCase

fun GetPersonalStatusesUseCase.asFlow() = invoke(Unit)

fun GetCurrentPersonalStatusUseCase.asFlow() = invoke(Unit)

// Stand-in for the chat SDK's toFlow (the rest of the maker's library): the flow of a use case that takes no parameters.
package com.yandex.messaging.domain

import kotlinx.coroutines.flow.Flow
import unnamed.FlowUseCase

fun <R> FlowUseCase<Unit, R>.toFlow(): Flow<R> = execute(Unit)

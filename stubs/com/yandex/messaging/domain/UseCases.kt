// Stand-in for the chat SDK's use-case helpers (the rest of the maker's library): execute runs a use case;
// collectUseCase (or observe) collects a use case's values in a scope.
package com.yandex.messaging.domain

import com.yandex.messaging.domain.botrequest.ConnectedChatOpenBotRequestUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import unnamed.DurationViewData
import unnamed.GetStatusesDurationUseCase

suspend fun ConnectedChatOpenBotRequestUseCase.execute() = run()

/** The current organization's id as it changes (null: none). */
fun unnamed.GetCurrentOrganizationUseCase.currentOrganizationFlow(): kotlinx.coroutines.flow.Flow<Long?> = organizationId
fun GetStatusesDurationUseCase.collectUseCase(scope: CoroutineScope, action: (List<DurationViewData>) -> Unit) {
    durations.onEach(action).launchIn(scope)
}

fun GetStatusesDurationUseCase.observe(scope: CoroutineScope, action: (List<DurationViewData>) -> Unit) = collectUseCase(scope, action)

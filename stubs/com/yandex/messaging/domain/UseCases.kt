// Stand-in for the chat SDK's use-case helpers (the rest of the maker's library): execute runs a use case.
package com.yandex.messaging.domain

import com.yandex.messaging.domain.botrequest.ConnectedChatOpenBotRequestUseCase

suspend fun ConnectedChatOpenBotRequestUseCase.execute() = run()

/** The current organization's id as it changes (null: none). */
fun unnamed.GetCurrentOrganizationUseCase.currentOrganizationFlow(): kotlinx.coroutines.flow.Flow<Long?> = organizationId

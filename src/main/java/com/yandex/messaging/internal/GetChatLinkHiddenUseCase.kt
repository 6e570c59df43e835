/*
 * Reports whether a chat's link is hidden, read from each backend config that the config use case
 * emits for the request.
 */
package com.yandex.messaging.internal

import com.yandex.messaging.ChatRequest
import com.yandex.messaging.domain.SimpleFlowUseCase
import com.yandex.messaging.internal.backendconfig.GetChatBackendConfigUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import unnamed.DispatcherProvider

class GetChatLinkHiddenUseCase(
    private val backendConfigUseCase: GetChatBackendConfigUseCase,
    dispatchers: DispatcherProvider
) : SimpleFlowUseCase<ChatRequest, Boolean>(dispatchers.logic()) {

    override fun run(params: ChatRequest): Flow<Boolean> {
        // distinctUntilChanged drops repeated values, so the sequence true, true, false reaches
        // collectors as true, false.
        return backendConfigUseCase.observe(params).map { it.isLinkHidden() }.distinctUntilChanged()
    }
}

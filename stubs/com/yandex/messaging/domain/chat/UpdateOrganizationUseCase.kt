// Stand-in for the chat SDK's UpdateOrganizationUseCase (the rest of the maker's library): moves a chat to an organization;
// the chat backend can't be had, so it keeps each chat's organization in memory and succeeds.
package com.yandex.messaging.domain.chat

import com.yandex.messaging.ChatRequest
import com.yandex.messaging.core.net.entities.UpdateOrganizationResult

class UpdateOrganizationUseCase {
    val organizations = mutableMapOf<ChatRequest, Long>()

    suspend operator fun invoke(params: Params): UpdateOrganizationResult {
        organizations[params.chatRequest] = params.orgId
        return UpdateOrganizationResult.Success
    }

    data class Params(val chatRequest: ChatRequest, val orgId: Long)
}

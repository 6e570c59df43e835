// Stand-in for the chat SDK's GetMentionSuggestUseCase (the maker's library; its server search
// can't be had): the users it is given per chat, by id and name; a query gives the ids whose
// name or id starts with it (any case).
package com.yandex.messaging.internal

import com.yandex.messaging.ChatRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import unnamed.MentionSuggestQuery

class GetMentionSuggestUseCase {
    private val members = mutableMapOf<ChatRequest, Map<String, String>>()

    fun setMembers(chatRequest: ChatRequest, namesById: Map<String, String>) {
        members[chatRequest] = namesById
    }

    fun execute(query: MentionSuggestQuery): Flow<List<String>> = flowOf(
        members[query.chatRequest].orEmpty()
            .filter { (id, name) -> name.startsWith(query.query, true) || id.startsWith(query.query, true) }
            .keys.toList()
    )
}

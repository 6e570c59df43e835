// Stand-in for the chat SDK's GetPersonalMentionsUseCase (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.domain.personal.mentions

@Suppress("unused")
class GetPersonalMentionsUseCase {
    /** The chat's mentions of the user: none come from a server here. */
    fun execute(request: com.yandex.messaging.ChatRequest): kotlinx.coroutines.flow.Flow<List<String>> = kotlinx.coroutines.flow.flowOf(emptyList())
}

// Stand-in for the chat SDK's GetPersonalMentionsUseCase (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.domain.personal.mentions

@Suppress("unused")
class GetPersonalMentionsUseCase

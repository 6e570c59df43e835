// Stand-in for the chat SDK's GetUserGapsUseCase (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.internal.team.gaps

@Suppress("unused")
class GetUserGapsUseCase

// Stand-in for the chat SDK's GetMiniappUrlUseCase (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.domain.miniapp

@Suppress("unused")
class GetMiniappUrlUseCase

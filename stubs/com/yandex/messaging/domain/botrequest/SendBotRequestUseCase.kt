// Stand-in for the chat SDK's SendBotRequestUseCase (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.domain.botrequest

@Suppress("unused")
class SendBotRequestUseCase

// Stand-in for the chat SDK's GetChatTranslationUseCase (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.internal.translator

@Suppress("unused")
class GetChatTranslationUseCase

// Stand-in for the chat SDK's GetTranslationStatusesUseCase (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.internal.translator

@Suppress("unused")
class GetTranslationStatusesUseCase

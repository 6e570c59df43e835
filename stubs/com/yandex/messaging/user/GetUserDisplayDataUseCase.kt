// Stand-in for the chat SDK's GetUserDisplayDataUseCase (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.user

@Suppress("unused")
class GetUserDisplayDataUseCase

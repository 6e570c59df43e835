// Stand-in for the chat SDK's GetMessageInfoFlowUseCase (the rest of the maker's library), a type the profile graph holds a provider of; it keeps what it is given.
package com.yandex.messaging.internal

@Suppress("unused")
class GetMessageInfoFlowUseCase(vararg val given: Any?)

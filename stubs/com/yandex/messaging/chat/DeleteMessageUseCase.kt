// Stand-in for the chat SDK's DeleteMessageUseCase (the rest of the maker's library): keeps the providers it is given.
package com.yandex.messaging.chat

class DeleteMessageUseCase(vararg val given: Any?)

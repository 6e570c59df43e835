// Stand-in for the chat SDK's ChatTranslationSubscribeUseCase (the rest of the maker's library): keeps the providers
// it is given.
package com.yandex.messaging.internal.translator

class ChatTranslationSubscribeUseCase(vararg val given: Any?)

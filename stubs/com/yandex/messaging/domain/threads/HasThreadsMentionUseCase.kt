// Stand-in for the chat SDK's HasThreadsMentionUseCase (the rest of the maker's library): whether a thread mentions the user, made by the main screen's scope;
// it keeps what it is given.
package com.yandex.messaging.domain.threads

@Suppress("unused")
class HasThreadsMentionUseCase(vararg val given: Any?)

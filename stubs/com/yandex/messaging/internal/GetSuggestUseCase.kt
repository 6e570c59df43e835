// Stand-in for the chat SDK's GetSuggestUseCase (the rest of the maker's library): the users suggested to a picker; it
// holds what its factory is given.
package com.yandex.messaging.internal

class GetSuggestUseCase(vararg val given: Any?)

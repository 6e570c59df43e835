// Stand-in for the chat SDK's GlobalSearchUseCase (the rest of the maker's library): the server-side search; it holds
// what its factory is given.
package com.yandex.messaging.internal.search

class GlobalSearchUseCase(vararg val given: Any?)

// Stand-in for the chat SDK's GetDisplayedConnectionStatusUseCase (the rest of the maker's library): the chat list toolbar's connection state; holds what the graph gives it.
package com.yandex.messaging.domain

class GetDisplayedConnectionStatusUseCase(vararg val given: Any?)

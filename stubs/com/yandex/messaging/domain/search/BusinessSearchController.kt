// Stand-in for the chat SDK's BusinessSearchController (the rest of the maker's library): holds what it is given.
package com.yandex.messaging.domain.search

@Suppress("unused")
class BusinessSearchController(private vararg val given: Any?)

// Stand-in for the chat SDK's MessengerSearch (the rest of the maker's library): holds what it is given.
package com.yandex.messaging.internal.search

@Suppress("unused")
class MessengerSearch(private vararg val given: Any?)

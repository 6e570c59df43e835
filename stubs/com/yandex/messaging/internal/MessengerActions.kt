// Stand-in for the chat SDK's MessengerActions (the rest of the maker's library): holds what it is given.
package com.yandex.messaging.internal

@Suppress("unused")
class MessengerActions(private vararg val given: Any?)

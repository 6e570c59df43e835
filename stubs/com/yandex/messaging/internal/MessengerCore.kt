// Stand-in for the chat SDK's MessengerCore (the rest of the maker's library): holds what it is given.
package com.yandex.messaging.internal

@Suppress("unused")
class MessengerCore(private vararg val given: Any?)

// Stand-in for the chat SDK's ChatApiCalls (the rest of the maker's library): holds what it is given.
package com.yandex.messaging.network

@Suppress("unused")
class ChatApiCalls(private vararg val given: Any?)

// Stand-in for the chat SDK's ServerMessageFactory (the rest of the maker's library): holds what it is given.
package com.yandex.messaging.internal.authorized.sync

@Suppress("unused")
class ServerMessageFactory(private vararg val given: Any?)

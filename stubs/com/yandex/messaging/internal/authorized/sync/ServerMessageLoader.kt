// Stand-in for the chat SDK's ServerMessageLoader (the rest of the maker's library): holds what it is given.
package com.yandex.messaging.internal.authorized.sync

@Suppress("unused")
class ServerMessageLoader(private vararg val given: Any?)

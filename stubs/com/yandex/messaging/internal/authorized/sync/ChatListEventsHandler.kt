// Stand-in for the chat SDK's ChatListEventsHandler (the rest of the maker's library): holds what it is given.
package com.yandex.messaging.internal.authorized.sync

@Suppress("unused")
class ChatListEventsHandler(private vararg val given: Any?)

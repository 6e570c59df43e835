// Stand-in for the chat SDK's OnlineEventSource (the rest of the maker's library): holds what it is given.
package com.yandex.messaging.internal.authorized.online

@Suppress("unused")
class OnlineEventSource(private vararg val given: Any?)

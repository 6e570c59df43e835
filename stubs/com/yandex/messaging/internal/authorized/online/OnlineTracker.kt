// Stand-in for the chat SDK's OnlineTracker (the rest of the maker's library): holds what it is given.
package com.yandex.messaging.internal.authorized.online

@Suppress("unused")
class OnlineTracker(private vararg val given: Any?)

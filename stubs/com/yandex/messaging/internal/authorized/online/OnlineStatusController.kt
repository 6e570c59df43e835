// Stand-in for the chat SDK's OnlineStatusController (the rest of the maker's library): holds what it is given.
package com.yandex.messaging.internal.authorized.online

@Suppress("unused")
class OnlineStatusController(private vararg val given: Any?)

// Stand-in for the chat SDK's AuthorizedObserver (the rest of the maker's library): holds what it is given.
package com.yandex.messaging.internal.authorized

@Suppress("unused")
class AuthorizedObserver(private vararg val given: Any?)

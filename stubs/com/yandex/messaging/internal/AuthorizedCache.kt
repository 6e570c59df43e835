// Stand-in for the chat SDK's AuthorizedCache (the rest of the maker's library): holds what it is given.
package com.yandex.messaging.internal

@Suppress("unused")
class AuthorizedCache(private vararg val given: Any?)

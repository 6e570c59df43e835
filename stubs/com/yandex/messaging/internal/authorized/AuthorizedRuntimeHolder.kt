// Stand-in for the chat SDK's AuthorizedRuntimeHolder (the rest of the maker's library): holds what it is given.
package com.yandex.messaging.internal.authorized

@Suppress("unused")
class AuthorizedRuntimeHolder(private vararg val given: Any?)

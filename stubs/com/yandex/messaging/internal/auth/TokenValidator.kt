// Stand-in for the chat SDK's TokenValidator (the rest of the maker's library): holds what it is given.
package com.yandex.messaging.internal.auth

@Suppress("unused")
class TokenValidator(private vararg val given: Any?)

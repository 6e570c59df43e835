// Stand-in for the chat SDK's AuthController (the rest of the maker's library): holds what it is given.
package com.yandex.messaging.internal.auth

@Suppress("unused")
class AuthController(private vararg val given: Any?)

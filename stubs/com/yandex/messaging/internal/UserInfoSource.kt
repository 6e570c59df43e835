// Stand-in for the chat SDK's UserInfoSource (the rest of the maker's library): holds what the profile scope gives it (main dispatcher, display user).
package com.yandex.messaging.internal

@Suppress("unused")
class UserInfoSource(vararg val given: Any?)

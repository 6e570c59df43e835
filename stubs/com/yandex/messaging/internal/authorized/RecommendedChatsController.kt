// Stand-in for the chat SDK's RecommendedChatsController (the rest of the maker's library): holds what it is given.
package com.yandex.messaging.internal.authorized

@Suppress("unused")
class RecommendedChatsController(private vararg val given: Any?)

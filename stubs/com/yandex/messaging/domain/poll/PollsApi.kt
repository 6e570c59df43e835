// Stand-in for the chat SDK's PollsApi (the rest of the maker's library): holds what it is given.
package com.yandex.messaging.domain.poll

@Suppress("unused")
class PollsApi(private vararg val given: Any?)

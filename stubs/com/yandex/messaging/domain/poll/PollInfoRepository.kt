// Stand-in for the chat SDK's PollInfoRepository (the rest of the maker's library): holds what it is given.
package com.yandex.messaging.domain.poll

@Suppress("unused")
class PollInfoRepository(private vararg val given: Any?)

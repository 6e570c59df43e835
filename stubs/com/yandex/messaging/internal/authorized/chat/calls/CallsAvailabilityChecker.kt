// Stand-in for the chat SDK's CallsAvailabilityChecker (the rest of the maker's library): holds what it is given.
package com.yandex.messaging.internal.authorized.chat.calls

@Suppress("unused")
class CallsAvailabilityChecker(private vararg val given: Any?)

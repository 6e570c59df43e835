// Stand-in for the chat SDK's GapUserRepository (the rest of the maker's library): holds what it is given.
package com.yandex.messaging.internal.team.gaps

@Suppress("unused")
class GapUserRepository(private vararg val given: Any?)

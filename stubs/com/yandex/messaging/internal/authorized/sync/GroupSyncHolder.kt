// Stand-in for the chat SDK's GroupSyncHolder (the rest of the maker's library): holds what it is given.
package com.yandex.messaging.internal.authorized.sync

@Suppress("unused")
class GroupSyncHolder(private vararg val given: Any?)

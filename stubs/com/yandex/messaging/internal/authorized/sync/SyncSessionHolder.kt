// Stand-in for the chat SDK's SyncSessionHolder (the rest of the maker's library): holds what it is given.
package com.yandex.messaging.internal.authorized.sync

@Suppress("unused")
class SyncSessionHolder(private vararg val given: Any?)

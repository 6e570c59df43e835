// Stand-in for the chat SDK's SyncStateHolder (the rest of the maker's library): holds what it is given.
package com.yandex.messaging.internal.authorized.sync

@Suppress("unused")
class SyncStateHolder(private vararg val given: Any?)

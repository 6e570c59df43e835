// Stand-in for the chat SDK's SyncMessageSyncer (the rest of the maker's library): holds what it is given.
package com.yandex.messaging.internal.authorized.sync

@Suppress("unused")
class SyncMessageSyncer(private vararg val given: Any?)

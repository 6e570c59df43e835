// Stand-in for the chat SDK's ToSyncApiCalls (the rest of the maker's library): holds what it is given.
package com.yandex.messaging.internal.authorized.sync

@Suppress("unused")
class ToSyncApiCalls(private vararg val given: Any?)

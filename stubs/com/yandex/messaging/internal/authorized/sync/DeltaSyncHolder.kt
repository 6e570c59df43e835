// Stand-in for the chat SDK's DeltaSyncHolder (the rest of the maker's library): holds what it is given.
package com.yandex.messaging.internal.authorized.sync

@Suppress("unused")
class DeltaSyncHolder(private vararg val given: Any?)

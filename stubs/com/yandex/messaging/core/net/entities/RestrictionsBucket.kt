// Stand-in for the chat SDK's RestrictionsBucket (the rest of the maker's library): the server's
// restrictions; its value names the blocked users.
package com.yandex.messaging.core.net.entities

class RestrictionsBucket(@JvmField val value: Value) {
    class Value(@JvmField val blacklist: List<String>?)
}

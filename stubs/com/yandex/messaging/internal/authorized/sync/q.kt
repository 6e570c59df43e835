// Stand-in for the chat SDK's sync queue under its obfuscated name q (the rest of the maker's library): holds
// what it is given.
package com.yandex.messaging.internal.authorized.sync

@Suppress("ClassName")
class q(private vararg val given: Any?)

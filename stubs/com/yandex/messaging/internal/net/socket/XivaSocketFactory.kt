// Stand-in for the chat SDK's XivaSocketFactory (the rest of the maker's library): holds what it is given.
package com.yandex.messaging.internal.net.socket

@Suppress("unused")
class XivaSocketFactory(private vararg val given: Any?)

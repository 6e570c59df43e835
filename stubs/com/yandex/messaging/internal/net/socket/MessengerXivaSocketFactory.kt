// Stand-in for the chat SDK's MessengerXivaSocketFactory (the rest of the maker's library): holds what it is given.
package com.yandex.messaging.internal.net.socket

@Suppress("unused")
class MessengerXivaSocketFactory(private vararg val given: Any?)

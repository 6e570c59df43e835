// Stand-in for the chat SDK's FileRequests (the rest of the maker's library): holds what it is given.
package com.yandex.messaging.internal.net.file

@Suppress("unused")
class FileRequests(private vararg val given: Any?) {
    interface Factory
}

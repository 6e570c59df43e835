// Stand-in for the chat SDK's FileTransfer (the rest of the maker's library): holds what it is given.
package com.yandex.messaging.internal.net.file

@Suppress("unused")
class FileTransfer(private vararg val given: Any?)

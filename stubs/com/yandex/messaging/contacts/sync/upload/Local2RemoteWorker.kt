// Stand-in for the chat SDK's Local2RemoteWorker (the rest of the maker's library): holds what it is given.
package com.yandex.messaging.contacts.sync.upload

@Suppress("unused")
class Local2RemoteWorker(private vararg val given: Any?)

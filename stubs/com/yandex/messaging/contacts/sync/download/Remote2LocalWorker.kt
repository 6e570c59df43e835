// Stand-in for the chat SDK's Remote2LocalWorker (the rest of the maker's library): holds what it is given.
package com.yandex.messaging.contacts.sync.download

@Suppress("unused")
class Remote2LocalWorker(private vararg val given: Any?)

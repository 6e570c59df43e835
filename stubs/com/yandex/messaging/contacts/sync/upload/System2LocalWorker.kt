// Stand-in for the chat SDK's System2LocalWorker (the rest of the maker's library): holds what it is given.
package com.yandex.messaging.contacts.sync.upload

@Suppress("unused")
class System2LocalWorker(private vararg val given: Any?)

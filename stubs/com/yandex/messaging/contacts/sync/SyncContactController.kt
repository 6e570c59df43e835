// Stand-in for the chat SDK's SyncContactController (the rest of the maker's library): holds what it is given.
package com.yandex.messaging.contacts.sync

@Suppress("unused")
class SyncContactController(private vararg val given: Any?)

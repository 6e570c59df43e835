// Stand-in for the chat SDK's ContactDownloadController (the rest of the maker's library): holds what it is given.
package com.yandex.messaging.contacts.sync.download

@Suppress("unused")
class ContactDownloadController(private vararg val given: Any?)

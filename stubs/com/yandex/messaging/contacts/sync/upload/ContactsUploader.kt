// Stand-in for the chat SDK's ContactsUploader (the rest of the maker's library): holds what it is given.
package com.yandex.messaging.contacts.sync.upload

@Suppress("unused")
class ContactsUploader(private vararg val given: Any?)

// Stand-in for the chat SDK's ContactsRemover (the rest of the maker's library): removes the contacts the
// SDK synced to the device and the server. The device's address book is not synced here, so there is
// nothing to remove and it answers done.
package com.yandex.messaging.contacts.sync

class ContactsRemover(private vararg val given: Any?) {
    suspend fun remove(): Boolean = true
}

// Stand-in for the chat SDK's ContactsAutoSync (the rest of the maker's library): the contacts' automatic sync that the
// sharing screen's toolbar controller is given; it holds what it is given.
package com.yandex.messaging.contacts.sync

class ContactsAutoSync(vararg val given: Any?)

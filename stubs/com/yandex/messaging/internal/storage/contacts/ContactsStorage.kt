// Stand-in for the chat SDK's ContactsStorage (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.internal.storage.contacts

@Suppress("unused")
class ContactsStorage

// Stand-in for the chat SDK's PersistentStorage (the rest of the maker's library): the profile's persistent
// storage, its store (the profile module's database in the profile's folder).
package com.yandex.messaging.internal.storage

class PersistentStorage(val store: AppDatabase? = null)

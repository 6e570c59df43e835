// Stand-in for the chat SDK's AppDatabase (the rest of the maker's library): the profile's database
// as the profile graph holds it; AppDatabaseRoom is one.
package com.yandex.messaging.internal.storage

interface AppDatabase

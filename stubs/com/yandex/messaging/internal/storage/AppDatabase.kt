// Stand-in for the chat SDK's AppDatabase (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.internal.storage

@Suppress("unused")
class AppDatabase

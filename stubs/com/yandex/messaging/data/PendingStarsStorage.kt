// Stand-in for the chat SDK's PendingStarsStorage (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.data

@Suppress("unused")
class PendingStarsStorage

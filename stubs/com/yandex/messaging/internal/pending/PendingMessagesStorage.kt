// Stand-in for the chat SDK's PendingMessagesStorage (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.internal.pending

@Suppress("unused")
class PendingMessagesStorage

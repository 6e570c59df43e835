// Stand-in for the chat SDK's Message (the rest of the maker's library): a message as built from the server's
// answer, in its chat at its timestamp.
package com.yandex.messaging.internal.entities

class Message(@JvmField val chatId: String, @JvmField val timestamp: Long)

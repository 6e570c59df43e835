// Stand-in for the chat SDK's internal ChatIds (the rest of the maker's library): the id of the chat with oneself
// (guessed as the user's id twice, joined by an underscore, as private chat ids pair two user ids).
package com.yandex.messaging.internal

object ChatIds {
    fun fromUserId(userId: String): String = "${userId}_$userId"
}

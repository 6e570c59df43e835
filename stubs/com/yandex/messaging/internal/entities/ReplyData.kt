// Stand-in for the chat SDK's ReplyData (the rest of the maker's library): what a message answers.
package com.yandex.messaging.internal.entities

class ReplyData(val chatId: String?, val timestamp: Long, val text: String?)

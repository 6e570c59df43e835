// Stand-in for the chat SDK's QueryBound (the maker's library): where a typed mention query starts and ends.
package com.yandex.messaging.internal.view.chat.input

data class QueryBound(val start: Int, val end: Int)

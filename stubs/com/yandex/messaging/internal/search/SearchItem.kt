// Stand-in for the chat SDK (the maker's library): one found user, chat or message.
package com.yandex.messaging.internal.search

open class SearchItem(val id: String)

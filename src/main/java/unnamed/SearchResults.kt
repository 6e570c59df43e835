/*
 * Groups search items into local users and chats, global users and chats, and messages, with a
 * trace that can be attached after construction.
 */
package unnamed

import com.yandex.messaging.internal.search.SearchItem

class SearchResults(
    val localUserAndChats: List<SearchItem>,
    val globalUserAndChats: List<SearchItem>,
    val chatMessages: List<SearchItem>,
    var searchTrace: SearchTrace? = null
)

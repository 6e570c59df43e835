// Stand-in for the chat SDK's search entities (the rest of the maker's library): the "search" API call's
// parameters (the query) and its answer (the users and chats found).
package com.yandex.messaging.core.net.entities

class SearchParams(@JvmField val query: String)

class SearchData(@JvmField val users: List<UserData>? = null)

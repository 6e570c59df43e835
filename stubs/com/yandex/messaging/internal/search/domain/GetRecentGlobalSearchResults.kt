// Stand-in for the chat SDK's GetRecentGlobalSearchResults (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.internal.search.domain

@Suppress("unused")
class GetRecentGlobalSearchResults

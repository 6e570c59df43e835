// Stand-in for the chat SDK's GlobalSearchRecentItemsStore (the rest of the maker's library), a type the profile graph holds a provider of.
package com.yandex.messaging.internal.search

@Suppress("unused")
class GlobalSearchRecentItemsStore {
    interface Factory
}

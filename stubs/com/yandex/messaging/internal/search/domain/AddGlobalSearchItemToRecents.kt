// Stand-in for the chat SDK's AddGlobalSearchItemToRecents (the rest of the maker's library), a type the profile graph
// holds a provider of: the recent search items, newest first, each once.
package com.yandex.messaging.internal.search.domain

import com.yandex.messaging.internal.search.GlobalSearchItem

class AddGlobalSearchItemToRecents {
    val recents = ArrayDeque<GlobalSearchItem>()

    operator fun invoke(item: GlobalSearchItem) {
        recents.remove(item)
        recents.addFirst(item)
    }
}

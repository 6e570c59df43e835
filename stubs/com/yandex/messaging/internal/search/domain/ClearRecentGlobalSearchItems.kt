// Stand-in for the chat SDK's ClearRecentGlobalSearchItems (the rest of the maker's library): clears the recent
// searches; it holds what its factory is given.
package com.yandex.messaging.internal.search.domain

class ClearRecentGlobalSearchItems(vararg val given: Any?)

// Stand-in for the chat SDK's global search list adapters (the rest of the maker's library) that no first-commit file
// holds: the primary, secondary and recents lists; each holds what its factory is given.
package com.yandex.messaging.ui.globalsearch.recycler

class GlobalSearchPrimaryAdapter(vararg val given: Any?)

class GlobalSearchSecondaryAdapter(vararg val given: Any?)

class GlobalSearchRecentsAdapter(vararg val given: Any?)

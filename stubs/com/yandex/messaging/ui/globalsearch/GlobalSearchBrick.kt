// Stand-in for the chat SDK's GlobalSearchBrick (the rest of the maker's library): the global search screen; it holds
// what its factory is given (its search UI first).
package com.yandex.messaging.ui.globalsearch

class GlobalSearchBrick(vararg val given: Any?)

// Stand-in for the chat SDK's ToolbarView (the rest of the maker's library): a screen's toolbar; it holds what its
// factory is given.
package com.yandex.messaging.ui.toolbar

class ToolbarView(vararg val given: Any?)

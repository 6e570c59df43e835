// Stand-in for the chat SDK's toolbar parts of its simple screens (the rest of the maker's library): the style and
// the presenter that joins them (the back button stands in ToolbarBrick.kt); each keeps what its factory is given.
package com.yandex.messaging.ui.toolbar

class ToolbarStyle(vararg val given: Any?)

class ToolbarPresenter(vararg val given: Any?)

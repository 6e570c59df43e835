// Stand-in for the chat SDK's ToolbarScreen (the rest of the maker's library): a screen's toolbar settings, of which
// the screens' graphs name only the type.
package com.yandex.messaging.ui.toolbar

class ToolbarScreen

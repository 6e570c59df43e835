// Stand-in for the chat SDK's ToolbarConfig (the rest of the maker's library): a toolbar's settings, of which the
// screens' graphs name only the type.
package com.yandex.messaging.ui.toolbar

class ToolbarConfig

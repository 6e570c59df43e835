// Stand-in for the chat SDK's NavigatorModule (the rest of the maker's library): the main screen's navigation module,
// one per build of its scope; nothing of it is called.
package com.yandex.messaging.ui.main.navigation

class NavigatorModule

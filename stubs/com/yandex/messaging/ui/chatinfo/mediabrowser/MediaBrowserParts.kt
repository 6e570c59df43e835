// Stand-in for the chat SDK's media browser parts (the rest of the maker's library): its tabs' view and its dialog
// menu, each keeping what its factory is given.
package com.yandex.messaging.ui.chatinfo.mediabrowser

class MediaBrowserTabUi(vararg val given: Any?)

class MediaBrowserDialogMenu(vararg val given: Any?)

// Stand-in for the chat SDK's PhotosBrowserAdapter (the rest of the maker's library): the media browser's photos,
// keeping what its factory is given.
package com.yandex.messaging.ui.chatinfo.mediabrowser.photos

class PhotosBrowserAdapter(vararg val given: Any?)

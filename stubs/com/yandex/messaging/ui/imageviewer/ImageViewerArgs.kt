// Stand-in for the chat SDK's ImageViewerArgs (the rest of the maker's library): the image viewer's arguments, which its
// scope's builder is handed; it holds what it is given.
package com.yandex.messaging.ui.imageviewer

class ImageViewerArgs(vararg val given: Any?)

// Stand-in for the maker's chat SDK (com.yandex.messaging, not served by any registry): an image
// shown by the image viewer, and the message it came from (by timestamp), as given.
package com.yandex.messaging.ui.imageviewer

class ImageViewerInfo(private val imageId: String, private val messageRef: MessageRef?) {
    class MessageRef(val timestamp: Long)

    fun getImageId() = imageId

    fun getMessageRef() = messageRef
}

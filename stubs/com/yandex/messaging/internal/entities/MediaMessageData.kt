// Stand-in for the maker's chat SDK (com.yandex.messaging, not served by any registry): a message of
// one image, and a gallery message of several images, each image by its file id, as given.
package com.yandex.messaging.internal.entities

class ImageMessageData(val fileId: String) : MessageData()

class GalleryMessageData(val items: List<Item>) : MessageData() {
    class Item(val image: ImageMessageData)
}

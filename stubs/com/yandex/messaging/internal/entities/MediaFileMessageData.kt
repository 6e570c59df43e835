// Stand-in for the maker's chat SDK (com.yandex.messaging, not served by any registry): a message
// carrying a file, by its file name.
package com.yandex.messaging.internal.entities

open class MediaFileMessageData(val fileName: String?) : MessageData()

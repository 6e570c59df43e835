// Stand-in for the chat SDK's ChatMediaItem (the rest of the maker's library): one image of a chat's
// media pages, by its message's ref and the image's file id, keyed by the message's timestamp.
package unnamed

import com.yandex.messaging.internal.LocalMessageRef
import com.yandex.messaging.internal.entities.ImageMessageData

class ChatMediaItem(val messageRef: LocalMessageRef, val fileId: String) : ListItem {
    override fun getKey() = messageRef.timestamp

    companion object {
        fun fromImageMessage(ref: LocalMessageRef, data: ImageMessageData) = ChatMediaItem(ref, data.fileId)

        fun fromImage(ref: LocalMessageRef, image: ImageMessageData) = ChatMediaItem(ref, image.fileId)
    }
}

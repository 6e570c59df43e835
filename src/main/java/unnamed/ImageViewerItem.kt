/*
 * List item for the image viewer that wraps image info, optional message actions and captions.
 */
package unnamed

import com.yandex.messaging.internal.MessageActions
import com.yandex.messaging.ui.imageviewer.ImageViewerInfo

internal class ImageViewerItem(
    val imageInfo: ImageViewerInfo,
    val actions: MessageActions?,
    val title: String?,
    val subtitle: String?
) : ListItem {

    override fun equals(other: Any?): Boolean {
        // Equality compares only image ids and ignores actions and captions.
        return if (other !is ImageViewerItem) false else imageInfo.getImageId() == other.imageInfo.getImageId()
    }

    override fun hashCode(): Int {
        return imageInfo.hashCode()
    }

    override fun getKey(): Long {
        // Keyed by the message timestamp, so an item with no message ref gets key 0.
        return imageInfo.getMessageRef()?.timestamp ?: 0L
    }
}

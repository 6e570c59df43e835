/*
 * Immutable options for showing the attachment chooser. Only the file types are required; every
 * flag defaults to off, the mode defaults to CHOOSER, and the optional button and message resource
 * are null.
 */
package unnamed

import com.yandex.messaging.attachments.AttachmentsChooserMode
import com.yandex.messaging.attachments.AttachmentsFileTypes

internal data class AttachmentsShowData(
    val fileTypes: AttachmentsFileTypes,
    val isCapture: Boolean = false,
    val chooserMode: AttachmentsChooserMode = AttachmentsChooserMode.CHOOSER,
    val isMultipleSelectionEnabled: Boolean = false,
    val isGifSupported: Boolean = false,
    val auxButton: String? = null,
    val createPollButtonEnabled: Boolean = false,
    val storagePermissionExplainMessageResId: Int? = null
)

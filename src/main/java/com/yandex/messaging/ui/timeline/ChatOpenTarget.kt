/*
 * Maps a string to a chat open target, else null.
 */
package com.yandex.messaging.ui.timeline

enum class ChatOpenTarget(val value: String) {
    IMAGE_PICKER("image_picker");

    companion object {
        fun fromValue(value: String?): ChatOpenTarget? {
            // Null or any string other than "image_picker" yields null.
            return ChatOpenTarget.IMAGE_PICKER.takeIf { it.value == value }
        }
    }
}

/*
 * An emoji edit text that lets a ContentReceiver take image content in two ways: through the
 * receive-content listener set when clipboardAttachesSender is set, and through the paste menu item.
 */
package com.yandex.messaging.input

import android.content.Context
import android.util.AttributeSet
import com.yandex.messaging.views.KeyboardAwareEmojiEditText
import unnamed.ContentReceiver

class ChatInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : KeyboardAwareEmojiEditText(context, attrs, defStyleAttr) {

    var clipboardAttachesSender: ContentReceiver? = null
        set(value) {
            // When a sender is replaced, the listener is first set with a null callback, then with a
            // callback that forwards payloads to the new sender; setting null makes only the first
            // call.
            field?.let { setOnReceiveContentListener(IMAGES_SUPPORT_LIST, null) }

            field = value
            field?.let { sender ->
                setOnReceiveContentListener(IMAGES_SUPPORT_LIST) { _, payload ->
                    sender.onReceiveContent(payload)
                }
            }
        }

    override fun onTextContextMenuItem(id: Int): Boolean {
        if (id == android.R.id.paste) {
            // If the sender reports it took the clipboard content, the paste is consumed and focus
            // is cleared; otherwise, or with no sender, the normal paste runs.
            if (clipboardAttachesSender?.trySendClipboardContent() == true) {
                clearFocus()
                return true
            }
        }
        return super.onTextContextMenuItem(id)
    }
}

// MIME types handed over to the clipboard attaches sender
private val IMAGES_SUPPORT_LIST = arrayOf("image/*")

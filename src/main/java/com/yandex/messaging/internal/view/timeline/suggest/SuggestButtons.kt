/*
 * Holds the buttons attached to one source message, plus optional translations matched to them by
 * position. buildItems lazily turns each button into a SuggestButton. It chooses the displayed
 * title and the payload text, and pulls the callback_data map out of the button's payload.
 */
package com.yandex.messaging.internal.view.timeline.suggest

import com.yandex.messaging.core.net.entities.directives.Button
import com.yandex.messaging.internal.view.timeline.TimelineItemArgs
import unnamed.SuggestButton
import unnamed.stringKeysMap

internal data class SuggestButtons(
    val sourceMessageId: Long,
    val buttons: Array<Button>,
    val translations: List<String>?,
    val timelineItemArgs: TimelineItemArgs
) {

    fun getButtonsCount(): Int {
        return buttons.size
    }

    @Suppress("ReturnCount")
    private fun extractCallbackData(payload: Any?): Map<String, Any>? {
        // Any payload that is not a map, including null, gives no callback data.
        if (payload !is Map<*, *>) {
            return null
        }
        // Returns null when the key is missing or its value is not a map.
        val data = payload["callback_data"] as? Map<String, Any> ?: return null
        return data.stringKeysMap()
    }

    fun buildItems(needTranslation: Boolean): Sequence<SuggestButton> {
        return buttons
            .asSequence()
            .mapIndexed { index, button ->
                val translation = translations?.get(index)
                    ?.takeIf { needTranslation && it.isNotBlank() }
                SuggestButton(
                    index = index,
                    buttonInfo = button,
                    text = translation ?: button.title,
                    sendText = button.text ?: button.title,
                    sendData = extractCallbackData(button.payload),
                    translatedText = translation
                )
            }
    }

    companion object
}

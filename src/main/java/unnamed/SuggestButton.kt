/*
 * Immutable value holding a suggest button's index, source Button, texts and optional send data.
 */
package unnamed

import com.yandex.messaging.core.net.entities.directives.Button

data class SuggestButton(
    val index: Int,
    val buttonInfo: Button,
    val text: String,
    val sendText: String,
    val sendData: SendData?,
    val translatedText: String?
)

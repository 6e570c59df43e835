// Receives what a vocalizer reports: its events and its errors.
package unnamed

import ru.yandex.yx_speech_kit.vocalizer.models.VocalizerEventType

interface VocalizerEventListener {
    fun onError(vocalizerId: String, type: VocalizerEventType, errorCode: Int?, errorMessage: String?)

    fun onEvent(event: VocalizerEvent)
}

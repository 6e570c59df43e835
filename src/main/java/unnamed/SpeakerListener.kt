/*
 * Callback interface through which a Speaker is handed to its implementer.
 */
package unnamed

import com.yandex.mapkit.annotations.Speaker

interface SpeakerListener {
    fun setSpeaker(speaker: Speaker)
}

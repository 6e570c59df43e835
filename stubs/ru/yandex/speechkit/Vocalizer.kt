/*
 * Stand-in for the speech SDK's vocalizer (text to speech; the maker's SDK, served by no
 * registry). Nothing is synthesized or played: synthesize() reports, on the main looper, the
 * steps a vocalizer goes through for the text, or an error for text it can't speak (blank).
 */
package ru.yandex.speechkit

import android.os.Handler
import android.os.Looper

class Vocalizer(private val listener: VocalizerListener) {
    private val handler = Handler(Looper.getMainLooper())

    fun synthesize(text: String) {
        handler.post {
            if (text.isBlank()) {
                listener.onVocalizerError(this, ERROR_EMPTY_TEXT, "Text is empty")
                return@post
            }
            listener.onSynthesisBegin(this, text)
            listener.onSynthesisDone(this)
            listener.onPlayingBegin(this)
            listener.onPlayingDone(this)
        }
    }

    fun cancel() = handler.removeCallbacksAndMessages(null)

    interface VocalizerListener {
        fun onSynthesisBegin(vocalizer: Vocalizer, text: String)
        fun onSynthesisDone(vocalizer: Vocalizer)
        fun onPlayingBegin(vocalizer: Vocalizer)
        fun onPlayingDone(vocalizer: Vocalizer)
        fun onVocalizerError(vocalizer: Vocalizer, code: Int, message: String)
    }

    companion object {
        const val ERROR_EMPTY_TEXT = 3
    }
}

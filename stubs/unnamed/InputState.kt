// Stand-in for the chat SDK's writing input state (the rest of the maker's library): its phase,
// its text, the slow-mode timer's seconds and whether a voice message may be recorded, as given.
package unnamed

import com.yandex.messaging.input.bricks.writing.InputWritingPhase

data class InputState(
    val phase: InputWritingPhase,
    val text: String,
    val timerSeconds: Int = 0,
    val canRecordVoice: Boolean = false,
)

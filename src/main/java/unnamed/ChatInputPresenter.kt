/*
 * Applies chat input states to the view: it syncs the text field, chooses the Mesix button state
 * and hides the left icon. Only the EMPTY and READY_TO_SEND phases change anything. A running
 * Timer state is reused across updates, and text is rewritten only when it differs.
 */
package unnamed

import android.text.TextUtils
import android.view.View

import com.yandex.messaging.input.bricks.writing.InputWritingPhase
import com.yandex.messaging.internal.view.chat.input.InputTextController
import com.yandex.messaging.internal.view.input.mesix.Mesix

internal class ChatInputPresenter(
    private val ui: ChatInputUi,
    private val inputTextController: InputTextController,
    private val mesix: Mesix
) {

    /**
     * Stored even when null, but a null update renders nothing and leaves the view as it was.
     */
    private var currentState: InputState? = null

    fun updateState(value: InputState?) {
        currentState = value
        value?.let(::renderState)
    }

    private fun renderState(state: InputState) {
        // Phases other than EMPTY and READY_TO_SEND are accepted but leave the view untouched.
        when (state.phase) {
            InputWritingPhase.EMPTY -> applyEmptyState(state)
            InputWritingPhase.READY_TO_SEND -> applyReadyToSendState(state)
            else -> Unit
        }
    }

    private fun applyEmptyState(state: InputState) {
        // Whitespace-only text passes this check; any other character throws
        // IllegalStateException.
        check(state.text.trim().isEmpty()) { "Text should be empty in Empty phase." }
        syncText(state.text)
        // The timer takes priority over voice. For example, timerSeconds 5 with canRecordVoice
        // true gives a Timer, while timerSeconds 0 with canRecordVoice false gives Send.
        mesix.state = when {
            state.timerSeconds > 0 -> reuseOrCreateTimerState(state)
            state.canRecordVoice -> Mesix.State.Voice
            else -> Mesix.State.Send
        }
        ui.leftIcon.visibility = View.GONE
    }

    private fun applyReadyToSendState(state: InputState) {
        syncText(state.text)
        // Unlike the empty phase, voice is never offered here, even if recording is allowed.
        mesix.state = if (state.timerSeconds > 0) {
            reuseOrCreateTimerState(state)
        } else {
            Mesix.State.Send
        }
        ui.leftIcon.visibility = View.GONE
    }

    private fun createTimerState(state: InputState): Mesix.State {
        return Mesix.State.Timer(
            DurationFactory.durationOf(seconds = state.timerSeconds),
            true
        )
    }

    // Keeps a running timer state instead of restarting it.
    private fun reuseOrCreateTimerState(state: InputState): Mesix.State {
        // Any current Timer is kept as it is, so a new timerSeconds value (for example, 30
        // arriving during a 10-second timer) does not restart it.
        return mesix.state.takeIf { it is Mesix.State.Timer }
            ?: createTimerState(state)
    }

    private fun syncText(text: String) {
        // Skipping equal text avoids resetting the field, and the cursor with it, on every state
        // update.
        if (TextUtils.equals(text, inputTextController.text)) {
            return
        }
        if (DebugLog.isEnabled()) {
            DebugLog.log(
                "ChatInputView",
                "text=$text, inputTextController.text=${inputTextController.text}"
            )
        }
        inputTextController.setText(text, text.length)
    }
}

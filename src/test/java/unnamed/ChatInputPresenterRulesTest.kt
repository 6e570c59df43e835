/*
 * Builds a real ChatInputUi, InputTextController and Mesix on a bare activity, feeds InputState
 * values to ChatInputPresenter, and reads back the Mesix state, the left icon and the edit text.
 * The text controller wraps the ui's own edit text, so each state's text shows up in that field.
 */
package unnamed

import android.app.Activity
import android.view.View
import com.yandex.messaging.input.bricks.writing.InputWritingPhase.EMPTY
import com.yandex.messaging.input.bricks.writing.InputWritingPhase.READY_TO_SEND
import com.yandex.messaging.internal.view.chat.input.InputTextController
import com.yandex.messaging.internal.view.input.mesix.Mesix
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import kotlin.time.Duration.Companion.seconds

/** The chat input's button and text by writing phase: voice only when nothing is typed, a running timer kept. */
@RunWith(RobolectricTestRunner::class)
class ChatInputPresenterRulesTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val ui = ChatInputUi(activity)
    private val text = InputTextController(ui.inputEditText)
    private val mesix = Mesix(activity)
    private val presenter = ChatInputPresenter(ui, text, mesix)

    @Test
    fun theButtonFollowsThePhaseTheTextAndTheTimer() {
        // EMPTY with no text and voice allowed gives the voice button and hides the left icon.
        presenter.updateState(InputState(EMPTY, "", canRecordVoice = true))
        assertSame(Mesix.State.Voice, mesix.state)
        assertEquals(View.GONE, ui.leftIcon.visibility)

        presenter.updateState(InputState(READY_TO_SEND, "hi", canRecordVoice = true))
        assertSame(Mesix.State.Send, mesix.state)
        assertEquals("hi", ui.inputEditText.text.toString())

        // With voice not allowed, even EMPTY gives send rather than voice.
        presenter.updateState(InputState(EMPTY, " ", canRecordVoice = false))
        assertSame(Mesix.State.Send, mesix.state)

        // A timer of 10 seconds replaces the button state with a Timer whose duration is 10
        // seconds.
        presenter.updateState(InputState(READY_TO_SEND, "hi", timerSeconds = 10, canRecordVoice = true))
        val timer = mesix.state as Mesix.State.Timer
        assertEquals(10.seconds, timer.duration)
        // A later state with a timer of 30 leaves the same Timer object in place rather than
        // restarting it.
        presenter.updateState(InputState(EMPTY, "", timerSeconds = 30, canRecordVoice = true))
        assertSame(timer, mesix.state)

        // A null state clears the text but leaves the button state as it was.
        presenter.updateState(null)
        assertSame(timer, mesix.state)
        assertEquals("", ui.inputEditText.text.toString())
    }

    @Test
    fun textInTheEmptyPhaseIsRefused() {
        // EMPTY with real text throws IllegalStateException, whereas the blank string in EMPTY
        // above was accepted.
        assertThrows(IllegalStateException::class.java) { presenter.updateState(InputState(EMPTY, "hi")) }
    }
}

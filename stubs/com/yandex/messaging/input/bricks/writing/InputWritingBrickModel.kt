// Stand-in for the chat SDK's InputWritingBrickModel (the rest of the maker's library), the chat input's sender:
// each change of the typed text is shown through the input presenter (empty: the empty phase; else ready to
// send); the send button's click hands the trimmed text to the send callback and empties the input; blank text
// sends nothing. The timeline's arguments' initial text is shown through the presenter (ready to send) on the first
// attach, when the input is empty. Voice messages are not offered (the voice input's scope waits in pending/).
package com.yandex.messaging.input.bricks.writing

import com.yandex.messaging.internal.view.chat.input.InputTextController
import com.yandex.messaging.internal.view.input.mesix.Mesix
import com.yandex.messaging.ui.timeline.TimelineArguments
import unnamed.ChatInputPresenter
import unnamed.InputState
import unnamed.SendMessageCallback

class InputWritingBrickModel internal constructor(
    private val sendMessageCallback: SendMessageCallback,
    private val presenter: ChatInputPresenter,
    private val inputTextController: InputTextController,
    private val arguments: TimelineArguments? = null,
) {
    private var attached = false

    fun attach(mesix: Mesix) {
        mesix.clickListeners[Mesix.State.Send::class] = ::send
        if (!attached) inputTextController.addListener { text, _ -> show(text) }
        inputTextController.attach()
        val initial = arguments?.initialText?.takeIf { !attached && inputTextController.text.isEmpty() }
        attached = true
        show(initial ?: inputTextController.text)
    }

    private fun show(text: String) =
        presenter.updateState(InputState(if (text.isBlank()) InputWritingPhase.EMPTY else InputWritingPhase.READY_TO_SEND, text))

    fun send() {
        val text = inputTextController.text.trim()
        if (text.isEmpty()) return
        sendMessageCallback.sendText(text)
        inputTextController.reset()
    }
}

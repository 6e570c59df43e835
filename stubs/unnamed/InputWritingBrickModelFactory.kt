// Stand-in for the chat SDK's InputWritingBrickModelFactory (the rest of the maker's library): a provider that makes the chat input's sender from the send callback (third), input presenter (fifth), text controller (eighth) and timeline arguments (tenth) it is given.
package unnamed

import com.yandex.messaging.input.bricks.writing.InputWritingBrickModel
import com.yandex.messaging.internal.view.chat.input.InputTextController
import com.yandex.messaging.ui.timeline.TimelineArguments
import dagger.internal.Provider

internal class InputWritingBrickModelFactory private constructor(private val given: Array<out Any?>) : Provider<InputWritingBrickModel> {
    override fun get(): InputWritingBrickModel = InputWritingBrickModel(GivenValues.at(given, 2) as SendMessageCallback, GivenValues.at(given, 4) as ChatInputPresenter, GivenValues.at(given, 7) as InputTextController,
        GivenValues.at(given, 9) as? TimelineArguments)

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = InputWritingBrickModelFactory(given)
    }
}

// Stand-in for the chat SDK's InputTextControllerFactory (the rest of the maker's library): a provider that makes the input text controller over the edit text of the input layout it is given first.
package unnamed

import com.yandex.messaging.internal.view.chat.input.InputTextController
import dagger.internal.Provider

class InputTextControllerFactory private constructor(private val given: Array<out Any?>) : Provider<InputTextController> {
    override fun get(): InputTextController = InputTextController((GivenValues.at(given, 0) as ChatInputUi).inputEditText)

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = InputTextControllerFactory(given)
    }
}

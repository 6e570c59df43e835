// Stand-in for the chat SDK's ChatInputPresenterFactory (the rest of the maker's library): a provider that makes ChatInputPresenter from the input layout, text controller and send button it is given, in its constructor's order.
package unnamed

import com.yandex.messaging.internal.view.chat.input.InputTextController
import com.yandex.messaging.internal.view.input.mesix.Mesix
import dagger.internal.Provider

internal class ChatInputPresenterFactory private constructor(private val given: Array<out Any?>) : Provider<ChatInputPresenter> {
    override fun get(): ChatInputPresenter = ChatInputPresenter(GivenValues.at(given, 0) as ChatInputUi, GivenValues.at(given, 1) as InputTextController, GivenValues.at(given, 2) as Mesix)

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = ChatInputPresenterFactory(given)
    }
}

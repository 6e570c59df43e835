// Stand-in for the chat SDK's ChatInputHeightStateFactory (the rest of the maker's library): a provider that makes the chat input's height state.
package unnamed

import com.yandex.messaging.internal.view.chat.ChatInputHeightState
import dagger.internal.Provider

class ChatInputHeightStateFactory private constructor(private val given: Array<out Any?>) : Provider<ChatInputHeightState> {
    override fun get(): ChatInputHeightState = ChatInputHeightState()

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = ChatInputHeightStateFactory(given)
    }
}

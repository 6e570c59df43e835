// Stand-in for the chat SDK's InputDispatcherFactory (the rest of the maker's library): a provider that makes the
// built InputDispatcher, each of its constructor's values the first of that type among the providers it is given,
// else the plain stand-in of that type.
package unnamed

import com.yandex.messaging.ChatRequest
import com.yandex.messaging.input.InputDispatcher
import com.yandex.messaging.input.InputEditController
import com.yandex.messaging.internal.GetChatInfoUseCase
import com.yandex.messaging.internal.auth.AuthorizationObservable
import com.yandex.messaging.navigation.MessengerFragmentScope
import dagger.internal.Provider
import kotlinx.coroutines.Dispatchers

internal class InputDispatcherFactory private constructor(private val given: Array<out Any?>) : Provider<InputDispatcher> {
    private inline fun <reified T : Any> find(plain: () -> T): T = GivenValues.first(given, T::class.java) ?: plain()

    override fun get() = InputDispatcher(
        find<ChatRequest> { error("no chat request") }, find { GetChatInfoUseCase() }, find { MessengerFragmentScope(Dispatchers.Main) },
        find { AuthorizationObservable() }, find { RestrictionsSource() }, find { InputEditController() }, find { ChatViewConfig() },
    )

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = InputDispatcherFactory(given)
    }
}

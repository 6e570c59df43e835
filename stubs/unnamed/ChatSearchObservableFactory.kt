// Stand-in for the chat SDK's ChatSearchObservableFactory (the rest of the maker's library): a provider that makes the
// built ChatSearchObservable through its constructor, from the chat scope bridge and the dispatchers it is given (a new
// DispatcherProvider where the second gives none).
package unnamed

import com.yandex.messaging.internal.ChatSearchObservable
import com.yandex.messaging.internal.authorized.chat.ChatScopeBridge
import dagger.internal.Provider

class ChatSearchObservableFactory private constructor(private val given: Array<out Any?>) : Provider<ChatSearchObservable> {
    override fun get() = ChatSearchObservable(GivenValues.at(given, 0) as ChatScopeBridge,
        GivenValues.at(given, 1) as? DispatcherProvider ?: DispatcherProvider())
    companion object { @JvmStatic fun create(vararg given: Any?) = ChatSearchObservableFactory(given) }
}

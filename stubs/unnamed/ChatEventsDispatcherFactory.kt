// Stand-in for the chat SDK's ChatEventsDispatcherFactory (the rest of the maker's library): a provider that makes ChatEventsDispatcher from what the providers give.
package unnamed

import dagger.internal.Provider

class ChatEventsDispatcherFactory private constructor(
    private val a0: Provider<ChatEventsSource>,
    private val a1: Provider<ChatEventsFilter>,
) : Provider<ChatEventsDispatcher> {
    override fun get(): ChatEventsDispatcher = ChatEventsDispatcher(a0.get(), a1.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<ChatEventsSource>, a1: Provider<ChatEventsFilter>) = ChatEventsDispatcherFactory(a0, a1)
    }
}

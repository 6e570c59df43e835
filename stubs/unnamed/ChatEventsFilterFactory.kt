// Stand-in for the chat SDK's ChatEventsFilterFactory (the rest of the maker's library): a provider that makes ChatEventsFilter.
package unnamed

import dagger.internal.Provider

class ChatEventsFilterFactory private constructor() : Provider<ChatEventsFilter> {
    override fun get(): ChatEventsFilter = ChatEventsFilter()

    companion object {
        @JvmStatic
        fun create() = ChatEventsFilterFactory()
    }
}

// Stand-in for the chat SDK's ChatEventsSourceFactory (the rest of the maker's library): a provider that makes ChatEventsSource.
package unnamed

import dagger.internal.Provider

class ChatEventsSourceFactory private constructor() : Provider<ChatEventsSource> {
    override fun get(): ChatEventsSource = ChatEventsSource()

    companion object {
        @JvmStatic
        fun create() = ChatEventsSourceFactory()
    }
}

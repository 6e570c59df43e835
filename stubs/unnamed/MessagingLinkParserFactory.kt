// Stand-in for the chat SDK's MessagingLinkParserFactory (the rest of the maker's library): a provider that makes MessagingLinkParser from what the providers give.
package unnamed

import com.yandex.messaging.links.MessagingLinkParser
import dagger.internal.Provider

class MessagingLinkParserFactory private constructor(
    private val a0: Provider<MessengerHosts>,
) : Provider<MessagingLinkParser> {
    override fun get(): MessagingLinkParser = MessagingLinkParser(a0.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<MessengerHosts>) = MessagingLinkParserFactory(a0)
    }
}

// Stand-in for the chat SDK's WebLinksHandlerFactory (the rest of the maker's library): a provider that makes WebLinksHandler from what the providers give.
package unnamed

import android.content.Context
import com.yandex.messaging.sdk.MessagingConfiguration
import dagger.internal.Provider

class WebLinksHandlerFactory private constructor(
    private val a0: Provider<Context>,
    private val a1: Provider<MessagingConfiguration>,
) : Provider<WebLinksHandler> {
    override fun get(): WebLinksHandler = WebLinksHandler(a0.get(), a1.get())

    companion object {
        @JvmStatic
        fun create(a0: Provider<Context>, a1: Provider<MessagingConfiguration>) = WebLinksHandlerFactory(a0, a1)
    }
}

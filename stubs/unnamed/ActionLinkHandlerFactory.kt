// Stand-in for the chat SDK's ActionLinkHandlerFactory (the rest of the maker's library): a provider that makes the ActionLinkHandler holding what the factory is given (the providers, kept as they are).
package unnamed

import com.yandex.messaging.links.ActionLinkHandler
import dagger.internal.Provider

class ActionLinkHandlerFactory private constructor(private val given: Array<out Any?>) : Provider<ActionLinkHandler> {
    override fun get(): ActionLinkHandler = ActionLinkHandler(*given)

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = ActionLinkHandlerFactory(given)
    }
}

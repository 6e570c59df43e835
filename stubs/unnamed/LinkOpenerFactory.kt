// Stand-in for the chat SDK's LinkOpenerFactory (the rest of the maker's library): a provider that makes LinkOpener holding what the factory is given (the providers, kept as they are).
package unnamed

import dagger.internal.Provider

class LinkOpenerFactory private constructor(private val given: Array<out Any?>) : Provider<LinkOpener> {
    override fun get(): LinkOpener = LinkOpener(*given)

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = LinkOpenerFactory(given)
    }
}

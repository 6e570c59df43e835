// Stand-in for the chat SDK's ScopedAnalyticsFactory (the rest of the maker's library): a provider that makes ScopedAnalytics holding what the factory is given (the providers, kept as they are).
package unnamed

import dagger.internal.Provider

class ScopedAnalyticsFactory private constructor(private val given: Array<out Any?>) : Provider<ScopedAnalytics> {
    override fun get(): ScopedAnalytics = ScopedAnalytics(*given)

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = ScopedAnalyticsFactory(given)
    }
}

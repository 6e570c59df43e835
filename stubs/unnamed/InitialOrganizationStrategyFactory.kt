// Stand-in for the chat SDK's InitialOrganizationStrategyFactory (the rest of the maker's library): a provider that makes InitialOrganizationStrategy from what the providers give.
package unnamed

import com.yandex.messaging.InitialOrganizationStrategy
import dagger.internal.Provider

class InitialOrganizationStrategyFactory private constructor(
    private val a0: Provider<SdkEnvironment>,
) : Provider<InitialOrganizationStrategy> {
    override fun get(): InitialOrganizationStrategy = InitialOrganizationStrategy.FirstAvailable

    companion object {
        @JvmStatic
        fun create(a0: Provider<SdkEnvironment>) = InitialOrganizationStrategyFactory(a0)
    }
}

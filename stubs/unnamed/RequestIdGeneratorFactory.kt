// Stand-in for the chat SDK's RequestIdGeneratorFactory (the rest of the maker's library): a provider that makes RequestIdGenerator.
package unnamed

import dagger.internal.Provider

class RequestIdGeneratorFactory private constructor() : Provider<RequestIdGenerator> {
    override fun get(): RequestIdGenerator = RequestIdGenerator()

    companion object {
        @JvmStatic
        fun create() = RequestIdGeneratorFactory()
    }
}

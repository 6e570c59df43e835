// Stand-in for the chat SDK's IdGeneratorFactory (the rest of the maker's library): a provider that makes IdGenerator.
package unnamed

import dagger.internal.Provider

class IdGeneratorFactory private constructor() : Provider<IdGenerator> {
    override fun get(): IdGenerator = IdGenerator

    companion object {
        @JvmStatic
        fun create() = IdGeneratorFactory()
    }
}

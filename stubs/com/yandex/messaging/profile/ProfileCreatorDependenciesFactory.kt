// Stand-in for the chat SDK's ProfileCreatorDependenciesFactory (the rest of the maker's library): a provider that makes ProfileCreator.Dependencies.
package com.yandex.messaging.profile

import dagger.internal.Provider

class ProfileCreatorDependenciesFactory private constructor() : Provider<ProfileCreator.Dependencies> {
    override fun get(): ProfileCreator.Dependencies = ProfileCreator.Dependencies()

    companion object {
        @JvmStatic
        fun create() = ProfileCreatorDependenciesFactory()
    }
}

// Stand-in for the chat SDK's TelemostStarterFactory (the rest of the maker's library): a provider that makes the meeting starter holding what the factory is given (the providers, kept as they are).
package com.yandex.messaging.telemost

import dagger.internal.Provider

class TelemostStarterFactory private constructor(private val given: Array<out Any?>) : Provider<TelemostController.Starter> {
    override fun get(): TelemostController.Starter = TelemostController.Starter(*given)

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = TelemostStarterFactory(given)
    }
}

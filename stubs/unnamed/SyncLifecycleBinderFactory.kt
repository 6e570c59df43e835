// Stand-in for the chat SDK's SyncLifecycleBinderFactory (the rest of the maker's library): a provider that makes SyncLifecycleBinder holding what the factory is given (the providers, kept as they are).
package unnamed

import dagger.internal.Provider

class SyncLifecycleBinderFactory private constructor(private val given: Array<out Any?>) : Provider<SyncLifecycleBinder> {
    override fun get(): SyncLifecycleBinder = SyncLifecycleBinder(*given)

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = SyncLifecycleBinderFactory(given)
    }
}

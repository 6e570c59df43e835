// Stand-in for the chat SDK's ActivityStateControllerFactory (the rest of the maker's library): a provider that makes ActivityStateController holding what the factory is given (the providers, kept as they are).
package unnamed

import dagger.internal.Provider

class ActivityStateControllerFactory private constructor(private val given: Array<out Any?>) : Provider<ActivityStateController> {
    override fun get(): ActivityStateController = ActivityStateController(*given)

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = ActivityStateControllerFactory(given)
    }
}

// Stand-in for the chat SDK's ActivityScreenControllerFactory (the rest of the maker's library): a provider that makes ActivityScreenController holding what the factory is given (the providers, kept as they are).
package unnamed

import dagger.internal.Provider

class ActivityScreenControllerFactory private constructor(private val given: Array<out Any?>) : Provider<ActivityScreenController> {
    override fun get(): ActivityScreenController = ActivityScreenController(*given)

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = ActivityScreenControllerFactory(given)
    }
}

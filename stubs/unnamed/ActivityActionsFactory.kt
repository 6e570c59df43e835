// Stand-in for the chat SDK's ActivityActionsFactory (the rest of the maker's library): a provider that makes the activity actions that its provider gives, as the interface.
package unnamed

import dagger.internal.Provider

class ActivityActionsFactory private constructor(private val given: Array<out Any?>) : Provider<ActivityActions> {
    override fun get(): ActivityActions = (given[0] as Provider<*>).get() as ActivityActions

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = ActivityActionsFactory(given)
    }
}

// Stand-in for the chat SDK's ResourcesFactory (the rest of the maker's library): a provider that makes the resources of the activity its provider gives.
package unnamed

import android.app.Activity
import android.content.res.Resources
import dagger.internal.Provider

class ResourcesFactory private constructor(private val given: Array<out Any?>) : Provider<Resources> {
    override fun get(): Resources = ((given[0] as Provider<*>).get() as Activity).resources

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = ResourcesFactory(given)

        /** The resources of the SDK's base module (its context). */
        @JvmStatic
        fun provide(module: android.content.Context): Resources = module.resources
    }
}

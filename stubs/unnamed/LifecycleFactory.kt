// Stand-in for the chat SDK's LifecycleFactory (the rest of the maker's library): a provider that makes the lifecycle of the fragment it is given.
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import dagger.internal.Provider

class LifecycleFactory private constructor(private val given: Array<out Any?>) : Provider<Lifecycle> {
    override fun get(): Lifecycle = GivenValues.first(given, Fragment::class.java)!!.lifecycle

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = LifecycleFactory(given)
    }
}

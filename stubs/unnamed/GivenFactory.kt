// Stand-in helper for the chat SDK's generated factories (the rest of the maker's library): a provider that makes
// its value from the providers it was given, each time it is asked (the settings, chat info, contact info and
// starred screens' factories are these); a factory of a built class gives its constructor what the provider at each
// place gives, or the plain value of that type where its piece gives another thing.
package unnamed

import android.app.Activity
import dagger.internal.Provider

open class GivenFactory<T>(@JvmField val given: Array<out Any?>, private val make: ((Array<out Any?>) -> T)? = null) : Provider<T> {
    protected inline fun <reified V> at(i: Int, plain: () -> V): V = given.at(i, plain)

    protected val activity: Activity get() = GivenValues.activity(*given) ?: error("no activity given")

    override fun get(): T = make!!(given)
}

/** The value the provider at i gives when it is of type T, else the plain one. */
inline fun <reified T> Array<out Any?>.at(i: Int, plain: () -> T): T = GivenValues.at(this, i) as? T ?: plain()

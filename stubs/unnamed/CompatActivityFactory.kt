// Stand-in for the chat SDK's CompatActivityFactory (the rest of the maker's library): a provider that makes the AppCompat activity of the activity base its provider gives.
package unnamed

import androidx.appcompat.app.AppCompatActivity
import dagger.internal.Provider

class CompatActivityFactory private constructor(private val given: Array<out Any?>) : Provider<AppCompatActivity> {
    override fun get(): AppCompatActivity = (given[0] as Provider<*>).get() as AppCompatActivity

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = CompatActivityFactory(given)
    }
}

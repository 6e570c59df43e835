// Stand-in for the chat SDK's ActivityFactory (the rest of the maker's library): a provider that makes the plain Activity of the activity base its provider gives.
package unnamed

import android.app.Activity
import dagger.internal.Provider

class ActivityFactory private constructor(private val given: Array<out Any?>) : Provider<Activity> {
    override fun get(): Activity = (given[0] as Provider<*>).get() as Activity

    companion object {
        @JvmStatic
        fun create(vararg given: Any?) = ActivityFactory(given)
    }
}

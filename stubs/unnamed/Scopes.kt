// Stand-in for the chat SDK's Scopes (the rest of the maker's library): a coroutine scope on the main thread for an activity.
package unnamed

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class Scopes {
    fun a(@Suppress("UNUSED_PARAMETER") activity: Activity): CoroutineScope = MainScope()
}
